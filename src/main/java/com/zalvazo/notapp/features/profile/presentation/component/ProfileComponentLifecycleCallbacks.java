/*
 * Hooks ProfileComponentImpl into the Essenty lifecycle so that the shared overlay gate is given
 * back when the component is destroyed. The other five callbacks keep the interface's default
 * behavior. The wizardGateApplied flag on the component records whether the gate is currently
 * held.
 */
package com.zalvazo.notapp.features.profile.presentation.component;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import ticket.OverlayGate;

public final class ProfileComponentLifecycleCallbacks
        implements Lifecycle.Callbacks {
    public final ProfileComponentImpl component;

    public ProfileComponentLifecycleCallbacks(ProfileComponentImpl component) {
        this.component = component;
    }

    @Override
    public void onCreate() {
        // Delegates to the interface's default implementation, as do pause, resume, start and
        // stop.
        Lifecycle.Callbacks.DefaultImpls.onCreate(this);
    }

    // Releases the overlay gate if the wizard had taken it.
    @Override
    public void onDestroy() {
        ProfileComponentImpl component = this.component;
        // Clearing the flag after release means a second onDestroy leaves the gate alone, so it is
        // released at most once for each time it was taken.
        if (component.wizardGateApplied) {
            ((OverlayGate) component.botOverlayGate).release();
            component.wizardGateApplied = false;
        }
    }

    @Override
    public void onPause() {
        Lifecycle.Callbacks.DefaultImpls.onPause(this);
    }

    @Override
    public void onResume() {
        Lifecycle.Callbacks.DefaultImpls.onResume(this);
    }

    @Override
    public void onStart() {
        Lifecycle.Callbacks.DefaultImpls.onStart(this);
    }

    @Override
    public void onStop() {
        Lifecycle.Callbacks.DefaultImpls.onStop(this);
    }
}
