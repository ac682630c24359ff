package com.zalvazo.notapp.features.campaign.domain.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Stores the suspended state of CodeStatusUseCase.joinCampaign between resumptions.
 */
public final class CampaignContinuation extends ContinuationImpl {
    long id;
    int label;
    Object result;
    final CodeStatusUseCase useCase;

    public CampaignContinuation(CodeStatusUseCase codeStatusUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = codeStatusUseCase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters joinCampaign with this frame once the sign bit is set. 0L is passed on every
        // resume.
        return this.useCase.joinCampaign(0L, this);
    }
}
