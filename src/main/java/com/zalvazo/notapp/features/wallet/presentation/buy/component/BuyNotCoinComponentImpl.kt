/*
 * Drives the buy-coin screen by keeping a BuyNotCoinState in a MutableValue, loading the wallet's
 * coin balance and rate, and keeping the typed amount digits-only, clamped and validated. Each
 * change to the amount, the consent or the wallet data runs through computeAmountState and then
 * recomputeBuyEnabled, so the buy flag follows the current validator and consent. The amount is
 * recomputed when the wallet's rate arrives. Buying converts coins to toman with that rate and
 * passes both numbers to onStartPayment.
 */
package com.zalvazo.notapp.features.wallet.presentation.buy.component

import app.di.AppComponents
import app.logging.TaggedLogConfig
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel
import com.zalvazo.notapp.features.wallet.domain.usecase.WalletGatewayHolder
import com.zalvazo.notapp.features.wallet.presentation.buy.model.BuyNotCoinState
import kotlinx.coroutines.launch
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.buy_amount_max_toman
import result.ErrorState
import result.Success

class BuyNotCoinComponentImpl(
    componentContext: ComponentContext,
    private val onClose: () -> Unit,
    private val getWallet: WalletGatewayHolder,
    private val initialAmount: Int? = null,
    private val onStartPayment: (Int, Int) -> Unit,
) : BuyNotCoinComponent, ComponentContext by componentContext {
    /**
     * The scope is tied to the component's lifecycle, so a wallet load still running is cancelled
     * when the component is destroyed.
     */
    private val scope = coroutineScope()
    private val log = TaggedLogConfig(AppComponents.DefaultLogger.config, "PaymentFlow")

    /**
     * The state starts loading, with the single max-toman validator invalid, so buying stays
     * disabled until a valid amount exists.
     */
    private val _ui =
        MutableValue(
            BuyNotCoinState(
                isLoading = true,
                validators =
                    listOf(
                        TextFieldValidatorItemModel(
                            textRes = Res.string.buy_amount_max_toman,
                            isValid = false,
                        ),
                    ),
            ),
        )
    override fun getUi(): Value<BuyNotCoinState> = _ui

    init {
        // A preset is applied before the wallet loads, using the state's initial rate; loadWallet
        // later reapplies it with the real rate. Zero and negative presets are ignored.
        if (initialAmount != null) {
            val safe = initialAmount.coerceAtLeast(0)
            if (safe > 0) {
                _ui.value = _ui.value.computeAmountState(safe.toString())
                recomputeBuyEnabled()
            }
        }

        loadWallet()
    }

    private fun loadWallet() {
        // Clearing the old error lets a retry show loading instead of the previous message.
        _ui.value = _ui.value.copy(isLoading = true, error = null)
        scope.launch {
            when (val out = getWallet.source.getWallet()) {
                is ErrorState ->
                    _ui.value =
                        _ui.value.copy(
                            isLoading = false,
                            error = out.error.toString(),
                        )

                is result.Error -> _ui.value = _ui.value.copy(isLoading = false, error = out.error.toString())

                is Success -> {
                    val wallet = out.data
                    val current = _ui.value
                    var next =
                        current.copy(
                            isLoading = false,
                            error = null,
                            coinBalance = wallet.coinBalance,
                            rate = wallet.rate,
                        )
                    // Rerunning the pending amount against the new rate may clamp it or change its
                    // validity.
                    next = next.computeAmountState(next.amountText)
                    _ui.value = next
                    recomputeBuyEnabled()
                }
            }
        }
    }

    /**
     * Returns the largest coin count priced within MAX_TOMAN_LIMIT; for example, a rate of 50,000
     * gives 4,000 coins. A non-positive rate imposes no cap here.
     */
    private fun maxCoinAllowed(rate: Double): Int {
        if (rate <= 0.0) return Int.MAX_VALUE
        val max = (MAX_TOMAN_LIMIT / rate).toInt()
        return if (max < 0) 0 else max
    }

    private fun BuyNotCoinState.computeAmountState(amountText: String): BuyNotCoinState {
        // Only digits are kept, so "1,500" becomes "1500"; input with no digits resets the amount
        // and marks it invalid.
        val coin = amountText.filter { c -> c.isDigit() }
        if (coin.isBlank()) {
            return copy(
                amountText = "",
                amountClamped = false,
                validators =
                    listOf(
                        TextFieldValidatorItemModel(
                            textRes = Res.string.buy_amount_max_toman,
                            isValid = false,
                        ),
                    ),
            )
        }
        val maxAllowed = maxCoinAllowed(rate)
        // A digit string too long for Long counts as Long.MAX_VALUE, so it clamps to the cap.
        val l = coin.toLongOrNull() ?: Long.MAX_VALUE
        val limit = maxAllowed.toLong()
        // Clamp to the largest coin amount whose toman price stays within the limit
        val wasClamped = l > limit && limit > 0
        val clamped = minOf(l, limit).toInt()

        val within = amountWithinLimit(clamped, rate)
        return copy(
            amountText = clamped.toString(),
            amountClamped = wasClamped,
            validators =
                listOf(
                    TextFieldValidatorItemModel(
                        textRes = Res.string.buy_amount_max_toman,
                        isValid = within,
                    ),
                ),
        )
    }

    private fun amountWithinLimit(
        amountCoin: Int,
        rate: Double,
    ): Boolean {
        // No amount passes while the rate is zero or negative, such as before the wallet has
        // loaded.
        if (amountCoin <= 0) return false
        if (rate <= 0.0) return false
        val toman = amountCoin.toDouble() * rate
        return toman <= MAX_TOMAN_LIMIT
    }

    private fun recomputeBuyEnabled() {
        val s = _ui.value
        // With one validator, this is simply whether the amount is within the limit.
        val valid = s.validators.all { it.isValid }
        val enabled = s.consentChecked && valid
        // State is written only when the flag changes, so observers get no redundant emission.
        if (s.buyEnabled != enabled) {
            _ui.value = s.copy(buyEnabled = enabled)
        }
    }

    override fun onAmountChanged(text: String) {
        _ui.value = _ui.value.computeAmountState(text)
        recomputeBuyEnabled()
    }

    override fun onBuyClicked() {
        // amountText is already digits-only and clamped, so parsing fails only when it is empty.
        val coin = _ui.value.amountText.toIntOrNull() ?: return
        if (coin <= 0) return
        val rate = _ui.value.rate
        if (rate <= 0.0) {
            log.w { "PAYMENT_FLOW: Buy blocked amount=$coin invalid_rate=$rate" }
            return
        }
        // The toman value is truncated; for example, 3 coins at a rate of 1,234.5 gives 3,703.5,
        // sent as 3,703.
        val toman = (coin.toDouble() * rate).toInt()
        log.d {
            "PAYMENT_FLOW: Buy clicked coin=$coin toman=$toman rate=$rate"
        }
        onStartPayment.invoke(coin, toman)
    }

    override fun onClose() {
        onClose.invoke()
    }

    override fun onConsentChanged(consentGiven: Boolean) {
        _ui.value = _ui.value.copy(consentChecked = consentGiven)
        recomputeBuyEnabled()
    }

    /**
     * A retry reruns the whole load, which resets loading and error first.
     */
    override fun onRetry() {
        loadWallet()
    }

    private companion object {
        const val MAX_TOMAN_LIMIT = 200_000_000.0
    }
}
