/*
 * Lifecycle callbacks for a wallet component. Only destruction has its own behavior: it undoes a
 * sell overlay hold the component may still own. Every other event runs the interface's default
 * implementation.
 */
package wallet;

import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.zalvazo.notapp.features.wallet.presentation.component.WalletComponentImpl;
import ticket.OverlayGate;

public final class WalletLifecycleCallbacks implements Lifecycle.Callbacks {
    public final WalletComponentImpl component;

    public WalletLifecycleCallbacks(WalletComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void onCreate() {
        Lifecycle.Callbacks.DefaultImpls.onCreate(this);
    }

    // Lifts the overlay gate if it is still applied.
    @Override
    public final void onDestroy() {
        // The flag marks that this component holds one acquire on the gate. Releasing only while
        // it is set, then clearing it, means a second destroy cannot release a hold that belongs
        // to someone else.
        if (this.component.sellGateApplied) {
            ((OverlayGate) this.component.botOverlayGate).release();
            this.component.sellGateApplied = false;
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
