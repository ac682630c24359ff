/*
 * Lifecycle observer for PaymentResultComponentImpl that acts only on resume; other events go to
 * the interface defaults. On resume it takes the payment id from the current UI state, or from the
 * component's lastPaymentId when the state has none. If that id passes the checks, it asks the
 * component to verify it with lastReturnOk.
 */
package com.zalvazo.notapp.features.wallet.presentation.payment.component;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import kotlin.text.StringsKt;
import payment.PaymentStatus;
import paymentmodel.PaymentResultState;

public final class PaymentResumeCallbacks implements Lifecycle.Callbacks {
    public final PaymentResultComponentImpl component;

    public PaymentResumeCallbacks(PaymentResultComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void onCreate() {
        Lifecycle.Callbacks.DefaultImpls.onCreate(this);
    }

    @Override
    public final void onDestroy() {
        Lifecycle.Callbacks.DefaultImpls.onDestroy(this);
    }

    @Override
    public final void onPause() {
        Lifecycle.Callbacks.DefaultImpls.onPause(this);
    }

    // Re-verifies a pending payment when the screen comes back to the foreground.
    @Override
    public final void onResume() {
        PaymentResultComponentImpl impl = this.component;
        // The id in the state wins; lastPaymentId is used only when the state id is null, so a
        // state id of p2 beats a stored p1.
        String paymentId = ((PaymentResultState) impl._ui.getValue()).getPaymentId();

        if (paymentId == null) {
            paymentId = impl.lastPaymentId;
        }

        // Skips null ids, blank ids, and payments already marked Success.
        if (paymentId != null && !StringsKt.isBlank(paymentId) && ((PaymentResultState) impl._ui.getValue()).getStatus() != PaymentStatus.Success) {
            // lastReturnOk is passed exactly as stored, so verification runs again on every resume
            // until the status becomes Success.
            impl.verifyPayment(paymentId, impl.lastReturnOk);
        }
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
