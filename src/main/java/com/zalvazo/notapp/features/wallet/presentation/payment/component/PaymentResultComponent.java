/*
 * Payment result contract: observable state, a return hook taking a payment id and a nullable paid
 * flag, plus close and retry.
 */
package com.zalvazo.notapp.features.wallet.presentation.payment.component;

import com.arkivanov.decompose.value.Value;
import paymentmodel.PaymentResultState;

public interface PaymentResultComponent {
    Value<PaymentResultState> getUi();

    void onPaymentReturn(String paymentId, Boolean isPaid);

    void onClose();

    void onRetry();
}
