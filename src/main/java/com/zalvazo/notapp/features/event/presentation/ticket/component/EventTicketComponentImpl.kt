package com.zalvazo.notapp.features.event.presentation.ticket.component

import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import app.deeplink.LinkNavigator
import app.eventticket.EventTicketArgs
import app.eventticket.EventTicketUiState
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.update
import com.zalvazo.notapp.core.data.session.SessionStore
import kotlinx.coroutines.launch

class EventTicketComponentImpl(
    componentContext: ComponentContext,
    private val sessionStore: SessionStore,
    private val linkNavigator: LinkNavigator,
    args: EventTicketArgs,
) : EventTicketComponent, ComponentContext by componentContext {

    private val scope = coroutineScope()

    /**
     * Seeded from the navigation args so the ticket renders at once. It stays loading, with no owner
     * name, until the session is hydrated.
     */
    private val _uiState = MutableValue(
        EventTicketUiState(
            eventId = args.eventId,
            title = args.title,
            image = args.image,
            startAt = args.startAt,
            location = args.location,
            locationLink = args.locationLink,
            address = args.address,
            trackingCode = args.trackingCode,
            ownerName = null,
            isLoading = true,
        ),
    )

    override fun getUiState(): Value<EventTicketUiState> = _uiState

    init {
        scope.launch {
            // Tracks session hydration for the component's whole scope, so isLoading and the owner
            // (the signed-in user) follow every emission, not just the first.
            sessionStore.hydrated.collect { hydrated ->
                _uiState.update { it.copy(isLoading = !hydrated, ownerName = sessionStore.state.value.user?.name) }
            }
        }
    }

    override fun openLocationLink(link: String) {
        linkNavigator.handleLink(link)
    }

    override fun downloadTicket() = Unit
}
