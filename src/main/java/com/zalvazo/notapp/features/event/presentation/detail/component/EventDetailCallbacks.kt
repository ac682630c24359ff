/*
 * Bundles the navigation lambdas the event detail component calls to open join, explore, ticket or
 * coin purchase.
 */
package com.zalvazo.notapp.features.event.presentation.detail.component

import buynotcoin.BuyNotCoinRequest
import app.eventticket.EventTicketArgs

data class EventDetailCallbacks(
  val onOpenJoin: (eventName: String) -> Unit,
  val onOpenExplore: () -> Unit,
  val onOpenTicket: (args: EventTicketArgs) -> Unit,
  val onOpenBuyNotCoin: (args: BuyNotCoinRequest) -> Unit,
)
