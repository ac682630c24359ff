/*
 * Holds the suspension state of HomeUiStateCollector.updateState: two spilled locals, a label and
 * the last result. On resume it stores the result and re-enters updateState with itself as the
 * continuation.
 */
package com.zalvazo.notapp.features.home.presentation.component;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeLoadContinuation extends ContinuationImpl {
    Object spilled0;
    Object spilled1;
    int label;
    Object result;
    final HomeUiStateCollector collector;

    public HomeLoadContinuation(HomeUiStateCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of label marks this call as the resumption of an existing
        // continuation rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.collector.updateState(null, this);
    }
}
