/*
 * Runs a payment result screen in one of three ways, chosen from the constructor inputs: it
 * creates a payment and opens the returned location, verifies a known payment id through the
 * status use case's repository, or shows a result taken straight from a return flag. Every path
 * writes into the single observable `_ui` state that the UI reads through `getUi`. `lastPaymentId`
 * and `lastReturnOk` keep the latest return, so a lifecycle resume while still Waiting, or a
 * retry, can verify again. Each verification cancels the one before it. `onClose` reports whether
 * the final status is Success.
 */
package com.zalvazo.notapp.features.wallet.presentation.payment.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.zalvazo.notapp.features.wallet.domain.usecase.CreatePaymentUseCase
import com.zalvazo.notapp.features.wallet.domain.usecase.GetUserPaymentStatusUseCase
import app.deeplink.LinkNavigator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.CreatePaymentResponse
import payment.PaymentResultArgs
import paymentmodel.PaymentResultState
import payment.PaymentStatus
import result.ErrorState
import result.Success

class PaymentResultComponentImpl(
    componentContext: ComponentContext,
    private val amounts: PaymentResultArgs?,
    private val initialPaymentId: String?,
    private val initialOk: Boolean?,
    private val createPayment: CreatePaymentUseCase,
    private val getUserPaymentStatus: GetUserPaymentStatusUseCase,
    private val linkNavigator: LinkNavigator,
    private val onCloseRequest: (Boolean) -> Unit,
) : PaymentResultComponent, ComponentContext by componentContext {

    /**
     * Essenty's lifecycle-bound scope is cancelled when the component is destroyed, which stops
     * any create or verify request still running.
     */
    private val scope = coroutineScope()
    private val log = Logger.withTag("PaymentFlow")
    /**
     * Holds the running verification so that `verifyPayment` can cancel it before starting
     * another, leaving at most one verification writing to the state.
     */
    private var verifyJob: Job? = null

    // The state, the last return, the callbacks and verifyPayment are reached by R8's copies of
    // the lifecycle callbacks, PaymentResumeCallbacks and PaymentDestroyCallbacks.
    @JvmField internal val _ui = MutableValue(PaymentResultState())
    override fun getUi(): Value<PaymentResultState> = _ui

    @JvmField internal var lastPaymentId: String? = initialPaymentId
    @JvmField internal var lastReturnOk: Boolean? = initialOk

    /**
     * On resume, verification starts again only if a non-blank id is known and the status is still
     * Waiting. States that are Creating, Success, Failed or Error are left unchanged.
     */
    @JvmField internal val lifecycleCallbacks = object : Lifecycle.Callbacks {
        override fun onResume() {
            lastPaymentId?.let { id ->
                if (id.isNotBlank() && _ui.value.status == PaymentStatus.Waiting) {
                    verifyPayment(paymentId = id, fallbackOk = lastReturnOk)
                }
            }
        }
    }

    init {
        log.d { "PAYMENT_FLOW: PaymentResult init coin=${amounts?.coinAmount} toman=${amounts?.tomanAmount} paymentId=$initialPaymentId ok=$initialOk" }
        lifecycle.subscribe(lifecycleCallbacks)
        // Unsubscribes on destroy so the callbacks stop running once the component is gone.
        lifecycle.doOnDestroy { lifecycle.unsubscribe(lifecycleCallbacks) }

        when {
            initialPaymentId == null && initialOk == null -> {
                val toman = amounts?.tomanAmount
                if (toman != null && toman > 0) startCreate() else _ui.value = PaymentResultState(status = PaymentStatus.Error)
            }

            !initialPaymentId.isNullOrBlank() -> {
                _ui.value = PaymentResultState(
                    status = PaymentStatus.Waiting,
                    paymentId = initialPaymentId,
                    coinAmount = amounts?.coinAmount,
                )
                verifyPayment(initialPaymentId, initialOk)
            }

            initialOk != null -> applyReturn(initialPaymentId, initialOk)
        }
    }

    override fun onClose() {
        log.d { "PAYMENT_FLOW: close requested status=${_ui.value.status}" }
        // Passes true only when the current status is Success. Failed, Error, Waiting and Creating
        // all pass false.
        onCloseRequest(_ui.value.status == PaymentStatus.Success)
    }

    override fun onPaymentReturn(lastPaymentId: String?, lastReturnOk: Boolean?) {
        log.d { "PAYMENT_FLOW: return received paymentId=$lastPaymentId ok=$lastReturnOk" }
        // A blank or null id never overwrites a remembered id. The flag, however, is always
        // overwritten, even with null.
        if (!lastPaymentId.isNullOrBlank()) this.lastPaymentId = lastPaymentId
        this.lastReturnOk = lastReturnOk

        // Without a usable id, the result depends on the flag alone. With an id, the state goes
        // back to Waiting with `ok` cleared, and the flag becomes the fallback for verification.
        if (lastPaymentId.isNullOrBlank()) {
            applyReturn(lastPaymentId, lastReturnOk)
            return
        }

        _ui.value = _ui.value.copy(status = PaymentStatus.Waiting, paymentId = lastPaymentId, ok = null)
        verifyPayment(paymentId = lastPaymentId, fallbackOk = lastReturnOk)
    }

    override fun onRetry() {
        log.d { "PAYMENT_FLOW: retry requested" }
        // Prefers the id shown in the state, then the remembered one. If neither exists, a new
        // payment is created; `startCreate` returns silently when no toman amount was given,
        // leaving the state unchanged.
        val pid = _ui.value.paymentId ?: lastPaymentId
        if (!pid.isNullOrBlank()) {
            verifyPayment(paymentId = pid, fallbackOk = lastReturnOk)
            return
        }
        startCreate()
    }

    private fun applyReturn(paymentId: String?, ok: Boolean?) {
        // Maps true to Success, false to Failed and null to Error.
        val status = when (ok) {
            true -> PaymentStatus.Success
            false -> PaymentStatus.Failed
            null -> PaymentStatus.Error
        }
        log.d { "PAYMENT_FLOW: apply return status=$status paymentId=$paymentId ok=$ok" }
        // Replaces the whole state but keeps the coin amount already shown, falling back to the
        // one in the arguments.
        _ui.value = PaymentResultState(
            status = status,
            paymentId = paymentId,
            coinAmount = _ui.value.coinAmount ?: amounts?.coinAmount,
            ok = ok,
        )
    }

    private fun startCreate() {
        val coin = amounts?.coinAmount
        val toman = amounts?.tomanAmount ?: return
        log.d { "PAYMENT_FLOW: create start toman=$toman coin=$coin" }

        // Creating is set before the request is launched, so the UI shows progress while it runs.
        _ui.value = PaymentResultState(status = PaymentStatus.Creating, coinAmount = coin)

        scope.launch {
            when (val r = createPayment.createPayment(toman)) {
                is ErrorState -> {
                    log.w { "PAYMENT_FLOW: create failed ${r.error}" }
                    _ui.value = _ui.value.copy(
                        status = PaymentStatus.Error,
                        coinAmount = coin,
                        error = r.error.toString(),
                    )
                }

                is result.Error -> _ui.value = _ui.value.copy(status = PaymentStatus.Error, coinAmount = coin, error = r.error.toString())

                is Success -> {
                    val data: CreatePaymentResponse = r.data
                    log.d { "PAYMENT_FLOW: create success id=${data.id}" }
                    // The id is remembered before the location is opened, so that a later resume
                    // while Waiting can verify it.
                    lastPaymentId = data.id.toString()
                    linkNavigator.handleLink(data.location)
                    _ui.value = PaymentResultState(status = PaymentStatus.Waiting, paymentId = data.id.toString(), coinAmount = coin)
                }
            }
        }
    }

    /**
     * Calls the use case's repository directly. A Success result maps the status "active",
     * compared case-insensitively, to Success with `ok` = true, so "ACTIVE" gives Success; any
     * other status, such as "pending", gives Failed. A `result.Error` gives Error. An ErrorState
     * uses the return flag if there is one, else Error.
     */
    fun verifyPayment(paymentId: String, fallbackOk: Boolean?) {
        verifyJob?.cancel()
        verifyJob = scope.launch {
            log.d { "PAYMENT_FLOW: verify paymentId=$paymentId" }
            when (val r = getUserPaymentStatus.repository.getUserPaymentStatus(paymentId)) {
                is Success -> {
                    val isActive = r.data.status.equals("active", ignoreCase = true)
                    val status = if (isActive) PaymentStatus.Success else PaymentStatus.Failed
                    log.d { "PAYMENT_FLOW: verify status=${r.data.status} mapped=$status" }
                    _ui.value = _ui.value.copy(
                        status = status,
                        paymentId = paymentId,
                        ok = isActive,
                    )
                }

                is result.Error -> _ui.value = _ui.value.copy(status = PaymentStatus.Error, paymentId = paymentId, ok = null)

                is ErrorState -> {
                    // The fallback here is the flag captured when this call was made, not any
                    // later change to `lastReturnOk`.
                    val fallback = fallbackOk
                    if (fallback != null) {
                        val status = if (fallback) PaymentStatus.Success else PaymentStatus.Failed
                        log.w { "PAYMENT_FLOW: verify failed ${r.error} fallback=$status" }
                        _ui.value = _ui.value.copy(
                            status = status,
                            paymentId = paymentId,
                            ok = fallback,
                        )
                    } else {
                        log.w { "PAYMENT_FLOW: verify failed ${r.error} fallback=none" }
                        _ui.value = _ui.value.copy(
                            status = PaymentStatus.Error,
                            paymentId = paymentId,
                            ok = null,
                        )
                    }
                }
            }
        }
    }
}
