/*
 * Loads one event's detail on creation and again on retry, and publishes it as observable UI state
 * that starts out loading. Each result waits until at least 500 ms have passed since its request
 * began, so the loading state does not flash. User actions read the last loaded event from that
 * state and pass it to the callbacks or the link navigator. openTicket does nothing while no event
 * is loaded.
 */
package com.zalvazo.notapp.features.event.presentation.detail.component

import buynotcoin.BuyNotCoinRequest
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.features.event.domain.usecase.EventListUseCase
import app.deeplink.LinkNavigator
import eventdetail.EventDetailUiState
import app.eventticket.EventTicketArgs
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import result.ErrorState
import result.Success

class EventDetailComponentImpl(
  componentContext: ComponentContext,
  val eventId: Long,
  private val getDetail: EventListUseCase,
  private val linkNavigator: LinkNavigator,
  private val callbacks: EventDetailCallbacks,
) : EventDetailComponent, ComponentContext by componentContext {

  /**
   * The scope follows the component's lifecycle, so a load still running when the component is
   * destroyed is cancelled.
   */
  private val scope: CoroutineScope = coroutineScope()

  private val _uiState = MutableValue(
    EventDetailUiState(eventId = eventId, isLoading = true, event = null)
  )

  override fun getUiState(): Value<EventDetailUiState> = _uiState

  init {
    load()
  }

  override fun retry() {
    load()
  }

  override fun reserveEvent() {
    // With no event loaded yet, the join flow receives an empty name.
    val eventName = _uiState.value.event?.title.orEmpty()
    callbacks.onOpenJoin(eventName)
  }

  override fun openBuyNotCoin(amount: Int?) {
    callbacks.onOpenBuyNotCoin(BuyNotCoinRequest(amount = amount))
  }


  override fun openExplore() {
    callbacks.onOpenExplore()
  }

  override fun openLocationLink(link: String) {
    linkNavigator.handleLink(link)
  }

  override fun openTicket() {
    // No ticket args can be built before a successful load, so the call returns silently.
    val event = _uiState.value.event ?: return
    callbacks.onOpenTicket(
      EventTicketArgs(
        eventId = eventId,
        title = event.title,
        image = event.image,
        startAt = event.startAt,
        location = event.location,
        locationLink = event.locationLink,
        address = event.address,
        trackingCode = event.trackingCode
      )
    )
  }

  private fun load() {
    // isLoading is set before the coroutine starts, so a retry shows loading at once; the previous
    // event stays in state until the result replaces it.
    _uiState.value = _uiState.value.copy(isLoading = true)

    scope.launch {
      val startedAt = Clock.System.now().toEpochMilliseconds()

      // Both failure kinds clear the event, so a failed retry also drops any event shown before.
      when (val result = getDetail.repository.getEventDetail(eventId)) {
        is ErrorState, is result.Error -> {
          delayToReach(startedAt, minLoadingMs = 500)
          _uiState.value = _uiState.value.copy(isLoading = false, event = null)
        }

        is Success -> {
          delayToReach(startedAt, minLoadingMs = 500)
          _uiState.value = _uiState.value.copy(isLoading = false, event = result.data)
        }
      }
    }
  }

  // Keeps the loading state visible until at least minLoadingMs have passed since startedAtMs.
  private suspend fun delayToReach(startedAtMs: Long, minLoadingMs: Long) {
    val elapsed = Clock.System.now().toEpochMilliseconds() - startedAtMs
    // Example: a response after 120 ms leaves 380 ms to wait; after 700 ms, coerceAtLeast turns
    // -200 into 0 and no delay happens.
    val remaining = (minLoadingMs - elapsed).coerceAtLeast(0)
    if (remaining > 0) delay(remaining)
  }
}
