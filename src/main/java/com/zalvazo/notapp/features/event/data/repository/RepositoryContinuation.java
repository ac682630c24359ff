package com.zalvazo.notapp.features.event.data.repository;

import coroutine.Completion;

public final class RepositoryContinuation extends suspension.ContinuationStep {
    int label;
    Object result;

    public RepositoryContinuation(Completion completion) {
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
