package com.zalvazo.notapp.features.invite.domain.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for RedeemInviteUseCase.redeem.
public final class InviteUseCaseContinuation extends ContinuationImpl {
    /**
     * Holds a value that must survive across the suspension point.
     */
    Object L$0;
    int label;
    Object result;
    final RedeemInviteUseCase this$0;

    public InviteUseCaseContinuation(RedeemInviteUseCase useCase, Continuation continuation) {
        super(continuation);
        this$0 = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit tells redeem it is resuming with this object rather than starting over.
        label |= 0x80000000;
        // The null argument goes in because the resumed call works from this saved state.
        return this$0.redeem(null, this);
    }
}
