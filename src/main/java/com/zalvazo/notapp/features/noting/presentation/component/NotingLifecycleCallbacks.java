/*
 * Lifecycle callbacks for a NotingComponentImpl whose only custom step runs on destroy. If the
 * component's overlayGateApplied flag is set, it releases botOverlayGate and clears the flag. The
 * other five callbacks defer to the interface defaults.
 */
package com.zalvazo.notapp.features.noting.presentation.component;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import ticket.OverlayGate;

public final class NotingLifecycleCallbacks implements Lifecycle.Callbacks {
    public final NotingComponentImpl component;

    public NotingLifecycleCallbacks(NotingComponentImpl notingComponentImpl) {
        this.component = notingComponentImpl;
    }

    @Override
    public final void onCreate() {
        Lifecycle.Callbacks.DefaultImpls.onCreate(this);
    }

    @Override
    public final void onDestroy() {
        NotingComponentImpl notingComponentImpl = this.component;
        // The flag guards release so it runs only when the gate is marked applied, and clearing it
        // afterwards makes a repeated onDestroy do nothing. botOverlayGate is cast to OverlayGate,
        // so it must be one.
        if (notingComponentImpl.overlayGateApplied) {
            ((OverlayGate) notingComponentImpl.botOverlayGate).release();
            notingComponentImpl.overlayGateApplied = false;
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
