/*
 * Holds createPayment's state between suspensions: invokeSuspend stores the resumed value, flags
 * label, then re-enters createPayment with itself so the method continues from the saved step.
 */
package com.zalvazo.notapp.features.wallet.domain.usecase;

// Continuation of CreatePaymentUseCase.createPayment; the fields hold its state between suspensions.
public final class ResumeSecondContinuation extends S6.c {

    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final CreatePaymentUseCase owner;
    public ResumeSecondContinuation(CreatePaymentUseCase useCase, R6.d_2 completion) {
        super(completion);
        owner = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entry so createPayment can read the suspended call's outcome from this
        // object.
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.createPayment(0, this);
    }
}
