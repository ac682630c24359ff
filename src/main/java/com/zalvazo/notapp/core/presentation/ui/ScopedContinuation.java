/*
 * Resumable state for PressInteractionCollector.emitInteraction. It records the resume result and
 * a label, and on resumption calls emitInteraction again, passing itself, so the suspended call
 * can continue from this state.
 */
package com.zalvazo.notapp.core.presentation.ui;

public final class ScopedContinuation extends S6.c {
    /**
     * Object slot that keeps a value across suspension; this class never reads it itself.
     */
    Object L$0;
    int label;
    Object result;
    final PressInteractionCollector collector;

    public ScopedContinuation(PressInteractionCollector collector, R6.d_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.collector.emitInteraction(null, this);
    }
}
