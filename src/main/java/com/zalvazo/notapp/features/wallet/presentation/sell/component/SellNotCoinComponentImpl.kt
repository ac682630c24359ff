/*
 * Backs a coin-selling form: it keeps name, sheba, amount and consent in a Decompose value and
 * revalidates each field as it changes. Every field handler rewrites its text and its one check,
 * then calls recomputeSellEnabled, so the sell button follows all checks plus consent.
 * onSellClicked sends a snapshot of that state through the use case. On success it closes with
 * refresh; otherwise it pushes a message into a shared flow.
 */
package com.zalvazo.notapp.features.wallet.presentation.sell.component

import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import app.taltelio.state.SellNotCoinUiState
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel
import com.zalvazo.notapp.features.wallet.domain.usecase.VerifyPaymentUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import sellerror.GeneralError
import sellerror.InsufficientBalanceError
import sellerror.PendingRequestError
import sellerror.WithdrawalDisabledError
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.name_min_length
import not.composeapp.generated.resources.sell_amount_min
import not.composeapp.generated.resources.sheba_check_format
import result.ErrorKind
import result.ErrorState
import result.Success

internal class SellNotCoinComponentImpl(
    componentContext: ComponentContext,
    private val coinBalance: Int,
    private val rate: Double,
    val tomanValue: Double,
    private val onClose: (refresh: Boolean) -> Unit,
    private val cashout: VerifyPaymentUseCase
) : SellComponent, ComponentContext by componentContext {

    /**
     * Coroutines launched here follow the component's lifecycle, so a pending cashout is cancelled
     * when the component is destroyed.
     */
    private val scope = coroutineScope()
    /**
     * Every check starts invalid, so selling stays disabled until each handler has run with valid
     * input.
     */
    private val _ui = MutableValue(
        SellNotCoinUiState(
            nameText = "",
            nameChecks = listOf(TextFieldValidatorItemModel(Res.string.name_min_length, isValid = false)),
            shebaText = "",
            shebaChecks = listOf(TextFieldValidatorItemModel(Res.string.sheba_check_format, isValid = false)),
            amountText = "",
            amountChecks = listOf(TextFieldValidatorItemModel(Res.string.sell_amount_min, isValid = false)),
            consented = false,
            isSellButtonActive = false,
            isLoadingButton = false
        )
    )
    override fun getUi(): Value<SellNotCoinUiState> = _ui

    override fun getCoinBalance() = coinBalance

    override fun getRate() = rate

    /**
     * With no subscriber an emission is dropped. With one, the single slot lets tryEmit succeed
     * without suspending, and a message that finds the slot full is lost.
     */
    private val _messages = MutableSharedFlow<String>(extraBufferCapacity = 1)
    private val messages: SharedFlow<String> = _messages.asSharedFlow()

    override fun getMessages() = messages

    private fun emitMessage(text: String) {
        if (text.isBlank()) return
        _messages.tryEmit(text)
    }

    private fun recomputeSellEnabled() {
        val s = _ui.value
        val ok = s.nameChecks.all { it.isValid } &&
                s.shebaChecks.all { it.isValid } &&
                s.amountChecks.all { it.isValid } &&
                s.consented

        // Writing only on change avoids an extra state emission to observers.
        if (s.isSellButtonActive != ok) {
            _ui.value = s.copy(isSellButtonActive = ok)
        }
    }

    override fun onNameChanged(text: String) {
        // The check uses the trimmed text, but the untrimmed text is stored, so "  ab  " fails
        // with 2 characters.
        val ok = text.trim().length >= 5
        _ui.value = _ui.value.copy(
            nameText = text,
            nameChecks = listOf(TextFieldValidatorItemModel(Res.string.name_min_length, ok))
        )
        recomputeSellEnabled()
    }

    override fun onShebaChanged(text: String) {
        // Only spaces are removed before uppercasing, and this canonical form is written back as
        // the field text.
        val canonical = text.replace(" ", "").uppercase()
        // 26 characters: "IR" followed by digits only
        val ok = canonical.length == 26 && canonical.startsWith("IR") && canonical.drop(2).all { it.isDigit() }
        _ui.value = _ui.value.copy(
            shebaText = canonical,
            shebaChecks = listOf(TextFieldValidatorItemModel(Res.string.sheba_check_format, ok))
        )
        recomputeSellEnabled()
    }

    override fun onAmountChanged(text: String) {
        // Non-digit characters are dropped, so "1,500" becomes "1500".
        val digits = text.filter { it.isDigit() }
        if (digits.isBlank()) {
            _ui.value = _ui.value.copy(
                amountText = "",
                amountChecks = listOf(TextFieldValidatorItemModel(Res.string.sell_amount_min, isValid = false))
            )
            recomputeSellEnabled()
        } else {
            // A digit run too long for Long falls back to Long.MAX_VALUE and is then clamped like
            // any large input.
            val parsed = digits.toLongOrNull() ?: Long.MAX_VALUE
            val max = coinBalance.coerceAtLeast(0).toLong()
            // Clamping to the balance keeps toInt in range. With a balance of 1200, "1500" becomes
            // "1200". A negative balance clamps every input to 0, which fails the minimum of 100.
            val clamped = parsed.coerceAtMost(max).toInt()
            val ok = clamped >= 100
            _ui.value = _ui.value.copy(
                amountText = clamped.toString(),
                amountChecks = listOf(TextFieldValidatorItemModel(Res.string.sell_amount_min, ok))
            )
            recomputeSellEnabled()
        }
    }

    override fun onConsentChanged(checked: Boolean) {
        _ui.value = _ui.value.copy(consented = checked)
        recomputeSellEnabled()
    }

    override fun onSellClicked() {
        val s = _ui.value
        // Blocks invalid data and a second request while one is loading.
        if (!s.isSellButtonActive || s.isLoadingButton) return
        _ui.value = s.copy(isLoadingButton = true)

        scope.launch {
            try {
                // Uses the snapshot taken before loading started, so edits made during the request
                // are not sent. An unparsable amount becomes 0.
                val r = cashout.requestCashout(
                    amount = s.amountText.toIntOrNull() ?: 0,
                    iban = s.shebaText.orEmpty(),
                    name = s.nameText
                )

                // Branches are tried in order, so the first matching error type picks the text,
                // and unmatched errors fall back to their toString.
                when (r) {
                    is Success -> onClose.invoke(true)
                    is result.Error -> emitMessage(r.error.toString())
                    is ErrorState -> emitMessage(
                        when (r.error) {
                            is WithdrawalDisabledError -> "امکان برداشت برای حساب غیرفعال است."
                            is InsufficientBalanceError -> "موجودی نات\u200cکوین کافی نیست."
                            is PendingRequestError -> "درخواست قبلی در حال بررسی است."
                            is GeneralError -> "مشکلی پیش آمد. لطفاً دوباره تلاش کنید."
                            is ErrorKind -> "خطا در ارتباط با سرور."
                            else -> r.error.toString()
                        }
                    )
                }
            } finally {
                // Also runs when the request throws or is cancelled, so the loading flag is
                // cleared in every outcome.
                _ui.value = _ui.value.copy(isLoadingButton = false)
            }
        }
    }
}
