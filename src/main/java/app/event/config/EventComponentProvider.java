/*
 * Invoke0 counterpart of EventComponentAction for one EventComponentImpl: variant 0 calls
 * handleOpenExplore, 1 calls handleBack and any other value calls handleClose, each returning the
 * handler's result.
 */
package app.event.config;

import com.zalvazo.notapp.features.event.presentation.component.EventComponentImpl;

import app.functions2.Invoke0;

public final class EventComponentProvider implements Invoke0 {
    public final int variant;
    public final EventComponentImpl component;

    public EventComponentProvider(EventComponentImpl component, int variant) {
        this.variant = variant;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return EventComponentImpl.handleOpenExplore(component);
            case 1:
                return EventComponentImpl.handleBack(component);
            default:
                return EventComponentImpl.handleClose(component);
        }
    }
}
