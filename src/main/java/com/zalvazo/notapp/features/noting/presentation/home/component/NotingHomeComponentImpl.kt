/*
 * Drives a home screen. On creation it loads home data and publishes loading and data state
 * through a Decompose Value. It sends one-off text messages through a shared flow. Navigation
 * actions go straight to callbacks given to the constructor. A purchase sets isPurchasing and
 * calls the purchase repository; success clears the flag and reloads the data, while failure
 * clears the flag and emits a message.
 */
package com.zalvazo.notapp.features.noting.presentation.home.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.features.noting.domain.model.NotingHomeData
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import app.noting.model.NotingPurchaseResult
import app.noting.model.PurchaseError
import result.ErrorState
import result.Success
import state.NotingHomeUiState
import usecase.GetNotingHome
import usecase.PurchaseNotingEntry

class NotingHomeComponentImpl(
    componentContext: ComponentContext,
    private val getNotingHome: GetNotingHome,
    private val purchaseNotingEntry: PurchaseNotingEntry,
    private val onStartSurveyRequested: () -> Unit,
    private val onOpenSurveyResultRequested: () -> Unit,
    private val onClearSurveyCacheRequested: () -> Unit,
    private val onOpenBuyNotCoinRequested: (Int?) -> Unit,
) : NotingHomeComponent, ComponentContext by componentContext {

    /**
     * The scope is tied to the component's lifecycle, so loads and purchases still running are
     * cancelled when the component is destroyed.
     */
    private val scope = coroutineScope()

    /**
     * The state starts as loading, so the first render shows loading before the load from init
     * finishes.
     */
    private val _uiState = MutableValue(
        NotingHomeUiState(
            isLoading = true,
            data = null,
            isPurchasing = false,
        )
    )

    override fun getUiState(): Value<NotingHomeUiState> = _uiState

    /**
     * There is no replay, so a message emitted while nothing collects is lost. The single extra
     * buffer slot lets tryEmit succeed once while a collector is busy.
     */
    private val _messages = MutableSharedFlow<String>(extraBufferCapacity = 1)
    override fun getMessages(): Flow<String> = _messages.asSharedFlow()

    /**
     * This runs after the property initializers above, so scope and _uiState already exist when
     * load starts.
     */
    init {
        load()
    }

    /** Suspends until at least [minMs] milliseconds have passed since [startMs]. */
    private suspend fun delayToReach(startMs: Long, minMs: Long) {
        // For example, with startMs 1000, now 1200 and minMs 500, elapsed is 200, so it waits 300
        // ms; if elapsed were 700, remaining would be clamped to 0 and there would be no wait.
        val elapsed = Clock.System.now().toEpochMilliseconds() - startMs
        val remaining = (minMs - elapsed).coerceAtLeast(0L)
        if (remaining > 0) delay(remaining)
    }

    private fun emitMessage(text: String) {
        // Blank text is dropped. The result of tryEmit is ignored, so a message refused because
        // the buffer is full is not retried.
        if (text.isBlank()) return
        _messages.tryEmit(text)
    }

    private fun load() {
        // Using copy keeps the current data and isPurchasing, so a refresh shows the old data
        // while the loading flag is set.
        _uiState.value = _uiState.value.copy(isLoading = true)
        scope.launch {
            val start = Clock.System.now().toEpochMilliseconds()

            when (val r = getNotingHome.repository.getHome()) {
                is Success<*> -> {
                    // Both branches wait until 500 ms have passed since start, which keeps the
                    // loading state visible for at least that long.
                    delayToReach(start, 500)
                    // This builds a new state instead of copying, so isPurchasing is reset to
                    // false here as well.
                    _uiState.value = NotingHomeUiState(
                        isLoading = false,
                        data = r.data as NotingHomeData,
                        isPurchasing = false,
                    )
                }

                is ErrorState, is result.Error -> {
                    delayToReach(start, 500)
                    // On failure the data is cleared to null rather than keeping what was loaded
                    // before.
                    _uiState.value = NotingHomeUiState(
                        isLoading = false,
                        data = null,
                        isPurchasing = false,
                    )
                }
            }
        }
    }

    override fun refresh() {
        load()
    }

    override fun onStartSurvey() {
        onStartSurveyRequested()
    }

    override fun onClearSurveyCache() {
        onClearSurveyCacheRequested()
    }

    override fun onOpenSurveyResult() {
        onOpenSurveyResultRequested()
    }

    override fun onOpenBuyNotCoin(shortageNotCoin: Int?) {
        onOpenBuyNotCoinRequested(shortageNotCoin)
    }

    override fun onPurchaseEntry() {
        val ui = _uiState.value
        // While a purchase is in flight, further calls are ignored. The flag is set before the
        // coroutine launches, so a repeated call sees it.
        if (ui.isPurchasing) return

        _uiState.value = ui.copy(isPurchasing = true)
        scope.launch {
            when (val r = purchaseNotingEntry.repository.purchase()) {
                is Success<*> -> {
                    val res = r.data as NotingPurchaseResult
                    // On success, load sets isLoading again and fetches fresh home data.
                    if (res.ok) {
                        // بعد از خرید، state رو refresh کن
                        _uiState.value = _uiState.value.copy(isPurchasing = false)
                        load()
                    } else {
                        _uiState.value = _uiState.value.copy(isPurchasing = false)

                        // NOT_ENOUGH_COIN gets its own message. Any other reason gets the same
                        // generic failure message used for error results.
                        val msg = when (res.reason) {
                            PurchaseError.NOT_ENOUGH_COIN -> "موجودی کافی نیست."
                            else -> "پرداخت ناموفق بود. لطفاً دوباره تلاش کنید."
                        }
                        emitMessage(msg)
                    }
                }
                is ErrorState, is result.Error -> {
                    _uiState.value = _uiState.value.copy(isPurchasing = false)
                    emitMessage("پرداخت ناموفق بود. لطفاً دوباره تلاش کنید.")
                }
            }
        }
    }

}
