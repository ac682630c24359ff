/*
 * Wraps a SentTicketsComponent as a Kotlin Function0<Unit> so that it can be passed wherever a
 * no-argument callback is expected. The fixed actionId chosen at construction decides which
 * component method each invoke call runs.
 */
package com.zalvazo.notapp.features.tickets.presentation.senttickets.ui;

import com.zalvazo.notapp.features.tickets.presentation.senttickets.component.SentTicketsComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SentTicketsAction implements Function0<Unit> {
    public final int actionId;
    public final SentTicketsComponent component;

    public SentTicketsAction(SentTicketsComponent component, int actionId) {
        this.actionId = actionId;
        this.component = component;
    }

    @Override
    public final Unit invoke() {
        Unit kotlinUnit = Unit.INSTANCE;
        // For example, an actionId of 0 calls onBack. An actionId of 1, or any other value such as
        // 7, calls refresh.
        switch (this.actionId) {
            case 0:
                this.component.onBack();
                break;
            case 1:
                this.component.refresh();
                break;
            default:
                this.component.refresh();
                break;
        }
        return kotlinUnit;
    }
}
