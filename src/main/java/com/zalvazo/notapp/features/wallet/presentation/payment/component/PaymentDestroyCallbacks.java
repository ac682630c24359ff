/*
 * Lifecycle observer for PaymentResultComponentImpl that reacts only to destroy, where it removes
 * the component's lifecycleCallbacks subscription. All other events fall through to the
 * interface's default implementations.
 */
package com.zalvazo.notapp.features.wallet.presentation.payment.component;

import com.arkivanov.essenty.lifecycle.Lifecycle;

public final class PaymentDestroyCallbacks implements Lifecycle.Callbacks {
    public final PaymentResultComponentImpl component;

    public PaymentDestroyCallbacks(PaymentResultComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void onCreate() {
        Lifecycle.Callbacks.DefaultImpls.onCreate(this);
    }

    @Override
    public final void onDestroy() {
        PaymentResultComponentImpl impl = this.component;
        // After this call lifecycleCallbacks gets no more events from this lifecycle; this
        // observer itself is not unsubscribed here.
        impl.getLifecycle().unsubscribe(impl.lifecycleCallbacks);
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
