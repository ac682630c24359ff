/*
 * A Flow that, when collected, collects the upstream flow through a WrappingItemCollector. That
 * collector is built from the downstream collector, the stored index and the item list.
 */
package com.zalvazo.notapp.core.presentation.ui.birthdayinput;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ListFilteredFlow implements Flow {
    public final Flow flow;
    public final int index;
    public final List items;

    public ListFilteredFlow(Flow flow, int index, List items) {
        this.flow = flow;
        this.index = index;
        this.items = items;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, R6.d_2 continuation) {
        // A new WrappingItemCollector is made on every collect call, so each collection starts
        // with its own wrapper.
        Object result = this.flow.collect(new WrappingItemCollector(flowCollector, this.index, this.items), continuation);
        // COROUTINE_SUSPENDED is passed back so the caller suspends; any other completion result
        // is replaced by Unit.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
