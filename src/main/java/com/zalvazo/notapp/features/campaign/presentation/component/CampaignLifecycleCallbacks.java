/*
 * Lifecycle observer for one campaign component. Only onDestroy does work of its own. It reads and
 * clears the component's wizardGateApplied flag and releases botOverlayGate. Every other callback
 * defers to the library's default implementation.
 */
package com.zalvazo.notapp.features.campaign.presentation.component;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import ticket.OverlayGate;

public final class CampaignLifecycleCallbacks implements Lifecycle.Callbacks {
    public final CampaignComponentImpl component;

    public CampaignLifecycleCallbacks(CampaignComponentImpl campaignComponentImpl) {
        this.component = campaignComponentImpl;
    }

    @Override
    public final void onCreate() {
        Lifecycle.Callbacks.DefaultImpls.onCreate(this);
    }

    @Override
    public final void onDestroy() {
        CampaignComponentImpl component = this.component;
        // Releases the overlay gate a wizard left applied.
        if (component.wizardGateApplied) {
            ((OverlayGate) component.botOverlayGate).release();
            // Clearing the flag right after release means a repeated onDestroy finds it false and
            // does not release the gate a second time.
            component.wizardGateApplied = false;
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
