/*
 * Holds the saved state of a suspended SurveyCacheStore.loadSurvey call; invokeSuspend resumes it
 * by calling loadSurvey again with this object.
 */
package com.zalvazo.notapp.features.noting.data.cache;

import coroutine.Continuation;
import coroutineimpl.ContinuationImpl;

public final class LoadSurveyContinuation extends ContinuationImpl {
    int I$0;
    Object L$0;
    int label;
    Object result;
    final SurveyCacheStore this$0;

    public LoadSurveyContinuation(SurveyCacheStore surveyCacheStore, Continuation continuation2) {
        super(continuation2);
        this.this$0 = surveyCacheStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Or-ing in Integer.MIN_VALUE sets only the sign bit, leaving the low 31 bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadSurvey(this);
    }
}
