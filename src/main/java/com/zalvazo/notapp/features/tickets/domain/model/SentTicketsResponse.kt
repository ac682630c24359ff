package com.zalvazo.notapp.features.tickets.domain.model

import app.campaign.model2.PageLinks
import app.campaign.model2.PageMeta

/** One page of the user's sent tickets, newest first, with the page's links and counts. */
data class SentTicketsResponse(
    val links: PageLinks,
    val meta: PageMeta,
    val items: List<SentTicketItem>,
)

/** A sent ticket: its category code ([type]), status, the user's message and the support reply. */
data class SentTicketItem(
    val review: TicketResponse?,
    val status: String?,
    val type: String?,
    val ticket: TicketResponse?,
)

/** One message of a ticket's timeline, with its time in epoch seconds. */
data class TicketResponse(
    val message: String?,
    val time: Long?,
)

/** The server's answer to a sent ticket: accepted, or the reason it was refused. */
data class SendTicketResult(
    val ok: Boolean,
    val reason: String,
)
