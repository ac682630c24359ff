/*
 * Adapts EventTabsComponentImpl.openDetail to a one-argument Kotlin function, so a caller holding
 * an event id as a plain Object can open its detail view. Both switch branches do the same
 * unbox-and-open, so mode does not change the outcome, and the result is always Unit.
 */
package com.zalvazo.notapp.features.event.presentation.ui;

import com.zalvazo.notapp.features.event.presentation.component.EventTabsComponentImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventDetailAction implements Function1 {
    public final EventTabsComponentImpl component;

    public EventDetailAction(EventTabsComponentImpl component, int mode) {
        this.mode = mode;
        this.component = component;
    }

    @Override
    public Object invoke(Object eventIdObject) {
        long eventId;
        switch (this.mode) {
            case 0: {
                // The cast unboxes the argument. A non-Long value throws ClassCastException, and
                // null throws NullPointerException, before openDetail is reached.
                eventId = (Long)eventIdObject;
                this.component.openDetail(eventId);
                break;
            }
            default: {
                eventId = (Long)eventIdObject;
                this.component.openDetail(eventId);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public final int mode;
}
