/*
 * Holds per-call state for RequestOtpUseCase.requestOtp: one argument slot, a step label and a
 * result. invokeSuspend stores the result and calls requestOtp again with null and this object.
 */
package com.zalvazo.notapp.features.login.domain.usecase;

public final class ValidateLoginContinuation extends S6.c {
    Object arg0;
    int label;
    Object result;
    final RequestOtpUseCase useCase;

    public ValidateLoginContinuation(RequestOtpUseCase useCase, R6.d_2 completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR with the sign bit keeps label's low 31 bits, and with them its step value.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.requestOtp(null, this);
    }
}
