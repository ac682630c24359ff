/*
 * Holds per-call state for UploadAvatarUseCase.uploadAvatar: four argument slots, a step label and
 * a result. invokeSuspend stores the incoming result and calls uploadAvatar again, passing nulls
 * and this object as the last argument.
 */
package com.zalvazo.notapp.features.login.domain.usecase;

public final class LoginFlowContinuation extends S6.c {
    Object arg0;
    Object arg1;
    Object arg2;
    Object arg3;
    int label;
    Object result;
    final UploadAvatarUseCase useCase;

    public LoginFlowContinuation(UploadAvatarUseCase useCase, R6.d_2 completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR with the sign bit leaves the low 31 bits of label unchanged, so whatever step value
        // they hold survives the flag.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.uploadAvatar(null, null, null, this);
    }
}
