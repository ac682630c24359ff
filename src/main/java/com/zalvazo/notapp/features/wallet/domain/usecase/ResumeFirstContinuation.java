package com.zalvazo.notapp.features.wallet.domain.usecase;

// Continuation of VerifyPaymentUseCase.requestCashout; the fields hold its state between suspensions.
public final class ResumeFirstContinuation extends S6.c {
    int I$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final VerifyPaymentUseCase owner;

    public ResumeFirstContinuation(VerifyPaymentUseCase useCase, R6.d_2 completion) {
        super(completion);
        owner = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit marks this call as a resumption, so requestCashout can tell it apart from a
        // fresh call and continue from label.
        label |= Integer.MIN_VALUE;
        return owner.requestCashout(0, null, null, this);
    }
}
