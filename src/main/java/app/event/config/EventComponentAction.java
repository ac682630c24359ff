/*
 * One Invoke1 class standing in for three callbacks on a single EventComponentImpl, chosen by
 * variant at construction. Each call casts its argument to the type that variant expects and
 * forwards it to a static handler, returning the handler's result.
 */
package app.event.config;

import com.arkivanov.decompose.router.stack.ChildStack;
import com.zalvazo.notapp.features.event.presentation.component.EventComponentImpl;

import app.event.output.EventOutput;
import app.functions2.Invoke1;

public final class EventComponentAction implements Invoke1 {
    public final int variant;
    public final EventComponentImpl component;

    public EventComponentAction(EventComponentImpl component, int variant) {
        this.variant = variant;
        this.component = component;
    }

    @Override
    public final Object invoke(Object value) {
        // The variant selects which component callback receives the value.
        switch (variant) {
            case 0:
                {
                    // Unboxing means a null value throws NullPointerException here.
                    long eventId = (Long) value;
                    return EventComponentImpl.handleEventSelected(component, eventId);
                }
            case 1:
                return EventComponentImpl.handleOutput(component, (EventOutput) value);
            default:
                // Every variant other than 0 and 1 lands here, so the value must be a ChildStack
                // or the cast throws.
                return EventComponentImpl.handleStackChange(component, (ChildStack) value);
        }
    }
}
