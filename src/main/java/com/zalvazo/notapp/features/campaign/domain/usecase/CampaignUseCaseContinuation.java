package com.zalvazo.notapp.features.campaign.domain.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Stores the suspended state of ExpiryCheckUseCase.cancelJoin between resumptions.
 */
public final class CampaignUseCaseContinuation extends ContinuationImpl {
    long id;
    int label;
    Object result;
    final ExpiryCheckUseCase useCase;

    public CampaignUseCaseContinuation(ExpiryCheckUseCase expiryCheckUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = expiryCheckUseCase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters cancelJoin with this frame once the sign bit is set. 0L is passed on every
        // resume.
        return this.useCase.cancelJoin(0L, this);
    }
}
