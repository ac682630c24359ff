/*
 * Builds one of four Decompose components through Koin, picking the type from the kind fixed at
 * construction: 0 yields EventTicketComponent, 1 TicketsComponent, 2 SentTicketsComponent, and any
 * other value CategoryInfoSheetComponent. Callers pass an untyped context and argument. The
 * context must be a ComponentContext and the argument must match the kind, EventTicketArgs for 0
 * and a no-argument callback otherwise, or the casts throw ClassCastException.
 */
package com.zalvazo.notapp.features.event.di

import app.eventticket.EventTicketArgs
import categoryinfo.CategoryInfoSheetComponent
import com.arkivanov.decompose.ComponentContext
import com.zalvazo.notapp.features.event.presentation.ticket.component.EventTicketComponent
import com.zalvazo.notapp.features.tickets.presentation.component.TicketsComponent
import com.zalvazo.notapp.features.tickets.presentation.senttickets.component.SentTicketsComponent
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf

class ScopedComponentFactory(
    private val koin: Koin,
    private val kind: Int,
) : (Any, Any) -> Any {
    override fun invoke(
        componentContext: Any,
        argument: Any,
    ): Any {
        val context = componentContext as ComponentContext
        return when (kind) {
            0 -> {
                val args = argument as EventTicketArgs
                // Resolves without a qualifier and hands the context and argument to the Koin
                // definition as injection parameters, in that order.
                koin.get<EventTicketComponent>(
                    null,
                    { parametersOf(context, args) },
                )
            }
            1 -> {
                val onClose = argument as () -> Unit
                koin.get<TicketsComponent>(
                    null,
                    { parametersOf(context, onClose) },
                )
            }
            2 -> {
                val onClose = argument as () -> Unit
                koin.get<SentTicketsComponent>(null, { parametersOf(context, onClose) })
            }
            else -> {
                val onClose = argument as () -> Unit
                koin.get<CategoryInfoSheetComponent>(null, { parametersOf(context, onClose) })
            }
        }
    }
}
