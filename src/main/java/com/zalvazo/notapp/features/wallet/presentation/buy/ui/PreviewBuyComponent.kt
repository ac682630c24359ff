/*
 * Backs previews of the buy sheet with a fixed state: the holder is seeded once with the given
 * state, and every callback ignores its input, so nothing ever changes it.
 */
package com.zalvazo.notapp.features.wallet.presentation.buy.ui

import com.zalvazo.notapp.features.wallet.presentation.buy.model.BuyNotCoinState
import com.arkivanov.decompose.value.MutableValue
import com.zalvazo.notapp.features.wallet.presentation.buy.component.BuyNotCoinComponent

class PreviewBuyComponent(
    initial: BuyNotCoinState
) : BuyNotCoinComponent {
    private val ui: MutableValue<BuyNotCoinState> = MutableValue(initial)
    override fun getUi(): MutableValue<BuyNotCoinState> = ui
    override fun onAmountChanged(text: String) {}

    override fun onConsentChanged(checked: Boolean) {}

    override fun onBuyClicked() {}

    override fun onClose() {}

    override fun onRetry() {}
}
