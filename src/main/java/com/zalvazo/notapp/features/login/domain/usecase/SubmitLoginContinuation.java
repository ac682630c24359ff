/*
 * Holds per-call state for ConfirmOtpUseCase.confirmOtp: three argument slots, a step label and a
 * result. invokeSuspend stores the incoming result and calls confirmOtp again, passing nulls and
 * this object last.
 */
package com.zalvazo.notapp.features.login.domain.usecase;

public final class SubmitLoginContinuation extends S6.c {
    Object arg0;
    Object arg1;
    Object arg2;
    int label;
    Object result;
    final ConfirmOtpUseCase useCase;

    public SubmitLoginContinuation(ConfirmOtpUseCase useCase, R6.d_2 completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR with the sign bit keeps the low 31 bits of label, so their step value is unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.confirmOtp(null, null, null, this);
    }
}
