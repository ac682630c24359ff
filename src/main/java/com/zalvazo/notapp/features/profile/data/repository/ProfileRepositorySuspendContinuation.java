package com.zalvazo.notapp.features.profile.data.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for ProfileScriptLoader.loadScriptJson; label and result persist across each
 * suspension of that call.
 */
public final class ProfileRepositorySuspendContinuation extends ContinuationImpl {
     int label;
     Object result;

    public ProfileRepositorySuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    // Stores the resumed value and re-enters the suspended call; the sign bit marks a resumption.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ProfileScriptLoader.INSTANCE.loadScriptJson(this);
    }
}
