/*
 * Resumable state for WrappingItemCollector.emit. It holds the resume result, a label, one int
 * slot and four Object slots for values kept across suspension, and on resumption it calls emit
 * again, passing itself.
 */
package com.zalvazo.notapp.core.presentation.ui.birthdayinput;

public final class EmitContinuation extends S6.c {
    /**
     * The int and Object slots are not read in this class; they exist for the values emit keeps
     * across suspension.
     */
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final WrappingItemCollector collector;

    public EmitContinuation(WrappingItemCollector wrappingItemCollector, R6.d_2 continuation) {
        super(continuation);
        this.collector = wrappingItemCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
