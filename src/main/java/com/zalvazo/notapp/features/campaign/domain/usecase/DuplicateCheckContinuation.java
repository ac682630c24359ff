package com.zalvazo.notapp.features.campaign.domain.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Stores the suspended state of RedeemUseCase.submitReelLink between resumptions.
 */
public final class DuplicateCheckContinuation extends ContinuationImpl {
    long id;
    Object code;
    int label;
    Object result;
    final RedeemUseCase useCase;

    public DuplicateCheckContinuation(RedeemUseCase redeemUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = redeemUseCase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters submitReelLink with this frame once the sign bit is set. 0L and null are passed on
        // every resume.
        return this.useCase.submitReelLink(0L, null, this);
    }
}
