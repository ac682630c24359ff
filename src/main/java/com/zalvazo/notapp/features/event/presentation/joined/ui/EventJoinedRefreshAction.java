/*
 * Adapts an EventJoinedComponent to a no-argument callback that calls refresh() and returns
 * Kotlin's Unit, so it fits Invoke0.
 */
package com.zalvazo.notapp.features.event.presentation.joined.ui;

import app.functions2.Invoke0;

import com.zalvazo.notapp.features.event.presentation.joined.component.EventJoinedComponent;

import kotlin.Unit;

public final class EventJoinedRefreshAction implements Invoke0 {
    public final int kind;
    public final EventJoinedComponent component;

    public EventJoinedRefreshAction(EventJoinedComponent component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        // Branch 0 and every other kind both call refresh(), so the value of kind never changes
        // the outcome.
        switch (kind) {
            case 0:
                component.refresh();
                break;
            default:
                component.refresh();
                break;
        }
        return Unit.INSTANCE;
    }
}
