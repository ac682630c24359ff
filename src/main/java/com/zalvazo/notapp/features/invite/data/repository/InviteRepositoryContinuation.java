/*
 * Keeps the resume label and the last delivered result for a suspended InviteRepositoryKt.request
 * call, and re-enters that function when the coroutine resumes.
 */
package com.zalvazo.notapp.features.invite.data.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for InviteRepositoryKt.request.
public final class InviteRepositoryContinuation extends ContinuationImpl {
    int label;
    Object result;

    public InviteRepositoryContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks this as a resume, so request reuses this object.
        label |= 0x80000000;
        return InviteRepositoryKt.request(this);
    }
}
