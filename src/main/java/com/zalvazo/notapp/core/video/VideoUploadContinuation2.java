package com.zalvazo.notapp.core.video;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for initializeUpload. The saved fields carry locals across suspension points,
 * and label records where to resume.
 */
public final class VideoUploadContinuation2 extends ContinuationImpl {
    Object savedObj0;
    Object savedObj1;
    Object savedObj2;
    Object savedObj3;
    Object savedObj4;
    int label;
    Object result;
    final VideoUploadService service;

    public VideoUploadContinuation2(VideoUploadService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this frame as a resumption, so initializeUpload can tell it from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.service.initializeUpload(null, null, null, this);
    }
}
