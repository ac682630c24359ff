/*
 * Keeps the suspended state of UploadInitUseCase.initUpload, together with the use case to call
 * back into. On resume it saves the result, sets the sign bit of label and calls initUpload with
 * 0L and this frame.
 */
package com.zalvazo.notapp.features.campaign.domain.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CampaignFlowContinuation extends ContinuationImpl {
    long id;
    int label;
    Object result;
    final UploadInitUseCase useCase;

    public CampaignFlowContinuation(UploadInitUseCase uploadInitUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = uploadInitUseCase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.initUpload(0L, this);
    }
}
