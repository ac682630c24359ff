/*
 * A no-argument callback that forwards to refresh on its target. It casts the target to
 * ExploreComponent when variant is 0 and to EventJoinedComponent for any other value, so a target
 * of the wrong type throws ClassCastException.
 */
package com.zalvazo.notapp.features.campaign.presentation.explore.ui;

import com.zalvazo.notapp.features.campaign.presentation.explore.component.ExploreComponent;
import com.zalvazo.notapp.features.event.presentation.joined.component.EventJoinedComponent;

import app.functions2.Invoke0;

import kotlin.Unit;

public final class ExploreRefreshAction implements Invoke0 {
    public final int variant;
    public final Object target;

    public ExploreRefreshAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((ExploreComponent) this.target).refresh();
                return Unit.INSTANCE;
            default:
                ((EventJoinedComponent) this.target).refresh();
                return Unit.INSTANCE;
        }
    }
}
