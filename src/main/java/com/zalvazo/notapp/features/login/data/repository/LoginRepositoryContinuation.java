/*
 * Keeps the resume label and the last delivered result for a suspended LoginRepositoryKt.request
 * call, and re-enters that function when the coroutine resumes.
 */
package com.zalvazo.notapp.features.login.data.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for LoginRepositoryKt.request.
public final class LoginRepositoryContinuation extends ContinuationImpl {
    int label;
    Object result;

    public LoginRepositoryContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the high bit so request sees a resume and reuses this object.
        label |= 0x80000000;
        return LoginRepositoryKt.request(this);
    }
}
