package com.zalvazo.notapp.features.event.data.repository;

import kotlin.coroutines.Continuation;

public final class RepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;

    public RepositoryContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark this call as a resumption of the suspended state machine
        label |= Integer.MIN_VALUE;
        // Re-enters loadEventScript with this object, which now carries the flagged label and
        // result.
        return EventScriptLoader.loadEventScript(this);
    }
}
