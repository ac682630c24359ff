/*
 * Resumable state for ContinuationOwner.process. It stores the resume result and a label, and on
 * resumption calls process again, passing itself, so the suspended call continues from this saved
 * state.
 */
package com.zalvazo.notapp.core.presentation.ui;

public final class SuspendContinuation extends S6.c {
    /**
     * Object slot for a value kept across suspension; this class never reads it.
     */
    Object L$0;
    int label;
    Object result;
    final ContinuationOwner owner;

    public SuspendContinuation(ContinuationOwner continuationOwner, R6.d_2 continuation) {
        super(continuation);
        this.owner = continuationOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
