/*
 * Registers a Koin factory that builds a new BotComponentImpl, exposed as TicketComponent, on
 * every request. All of its inputs come from call-site parameters rather than from the scope.
 */
@file:JvmName("BotModuleGencom_not_notapp_features_bot_diKt")

package org.koin.ksp.generated

import app.koin.bot.BotModuleHolder

import com.arkivanov.decompose.ComponentContext
import com.zalvazo.notapp.features.bot.presentation.component.BotComponentImpl

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

import ticket.TicketComponent

private fun Module.defineBotComponent() {
    val holder = BotModuleHolder()
    factory<TicketComponent> { params -> holder.createBotComponent(this, params) } bind TicketComponent::class
  }

@Suppress("UNCHECKED_CAST")
private fun BotModuleHolder.createBotComponent(`$scope`: Scope, `@parameters`: ParametersHolder): TicketComponent {
    // Parameters are read by position: index 0 must be the ComponentContext, 1 the send callback
    // and 2 the sent-tickets callback. A missing or wrongly typed argument makes resolution fail,
    // and the lambdas are checked only as Function0 because their generic type is erased.
    val ctx = `@parameters`.elementAt<ComponentContext>(0, ComponentContext::class)
    val onSendTicket = `@parameters`.elementAt<() -> Unit>(1, Function0::class)
    val onShowSentTickets = `@parameters`.elementAt<() -> Unit>(2, Function0::class)
    return BotComponentImpl(
      ctx,
      onSendTicket,
      onShowSentTickets
    )
  }

public val com_zalvazo_notapp_features_bot_di_BotModule: Module
    get() {
        return module(createdAtStart = false) {
            defineBotComponent()
        }
    }

public val BotModuleHolder.module: Module
     get() = com_zalvazo_notapp_features_bot_di_BotModule
