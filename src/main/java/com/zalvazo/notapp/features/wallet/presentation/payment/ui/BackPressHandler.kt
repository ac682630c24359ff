/*
 * Packs the four values a back press needs into a function object, so the top bar can call it with
 * no arguments and each call forwards them all to handleBackPress.
 */
package com.zalvazo.notapp.features.wallet.presentation.payment.ui

import androidx.compose.runtime.MutableState
import com.zalvazo.notapp.features.wallet.presentation.payment.component.PaymentResultComponent

internal class BackPressHandler(
    private val showCloseButton: Boolean,
    private val paymentComponent: PaymentResultComponent,
    private val backPressed: MutableState<Boolean>,
    private val backHintVisible: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        handleBackPress(showCloseButton, paymentComponent, backPressed, backHintVisible)
    }
}
