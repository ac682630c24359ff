/*
 * Lifecycle callbacks bound to one EventComponentImpl that act only on destroy, releasing the
 * component's overlay gate if it is marked applied; every other event goes to the library's
 * default implementation.
 */
package app.event.config;

import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.zalvazo.notapp.features.event.presentation.component.EventComponentImpl;

import ticket.OverlayGate;

public final class EventLifecycleCallbacks implements Lifecycle.Callbacks {
    public final EventComponentImpl component;

    public EventLifecycleCallbacks(EventComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void onCreate() {
        Lifecycle.Callbacks.DefaultImpls.onCreate(this);
    }

    @Override
    public final void onDestroy() {
        EventComponentImpl component = this.component;
        // Clearing gateApplied right after the release means a repeated onDestroy finds the flag
        // false and does not release the gate a second time.
        if (component.gateApplied) {
            ((OverlayGate) component.botOverlayGate).release();
            component.gateApplied = false;
        }
    }

    @Override
    public final void onPause() {
        Lifecycle.Callbacks.DefaultImpls.onPause(this);
    }

    @Override
    public final void onResume() {
        Lifecycle.Callbacks.DefaultImpls.onResume(this);
    }

    @Override
    public final void onStart() {
        Lifecycle.Callbacks.DefaultImpls.onStart(this);
    }

    @Override
    public final void onStop() {
        Lifecycle.Callbacks.DefaultImpls.onStop(this);
    }
}
