/*
 * Builds screen-level components through Koin from a ComponentContext and two untyped arguments,
 * with the type picked by an index fixed at construction. Each branch casts a and b to the types
 * its component expects and passes them after the context, in that order, as Koin parameters. A
 * wrong type fails at the cast before Koin is called. Any index other than 0 to 7 yields a
 * ProfileComponent.
 */
package com.zalvazo.notapp.features.campaign.di

import com.arkivanov.decompose.ComponentContext
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignComponent
import com.zalvazo.notapp.features.campaign.presentation.detail.component.CampaignDetailComponent
import com.zalvazo.notapp.features.event.presentation.detail.component.EventDetailCallbacks
import com.zalvazo.notapp.features.event.presentation.detail.component.EventDetailComponent
import com.zalvazo.notapp.features.home.presentation.component.HomeComponent
import com.zalvazo.notapp.features.invite.presentation.enter.component.EnterComponent
import com.zalvazo.notapp.features.profile.presentation.component.ProfileComponent
import com.zalvazo.notapp.features.wallet.presentation.transactiondetail.component.TransactionDetailComponent
import app.event.config.EventComponent
import home.HomeCallbacks
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import ticket.BotOverlayGate
import ticket.TicketComponent
import transactiondetail.TransactionDetailArgs

internal class ScreenComponentFactory(
    private val koin: Koin,
    private val index: Int,
) : (ComponentContext, Any?, Any?) -> Any {
    override fun invoke(
        ctx: ComponentContext,
        a: Any?,
        b: Any?,
    ): Any =
        when (index) {
            // a accepts any non-null value, and b must be a one-argument function.
            0 ->
                koin.get<CampaignDetailComponent>(
                    parameters = { parametersOf(ctx, a as Any, b as Function1<*, *>) },
                )

            // a must be a non-null Long event id; a null or an Int fails the cast.
            1 ->
                koin.get<EventDetailComponent>(
                    parameters = { parametersOf(ctx, a as Long, b as EventDetailCallbacks) },
                )

            // a must be TransactionDetailArgs and b a no-argument close callback.
            2 ->
                koin.get<TransactionDetailComponent>(
                    parameters = { parametersOf(ctx, a as TransactionDetailArgs, b as Function0<*>) },
                )

            // Both a and b must be no-argument callbacks, the same shape as index 6.
            3 ->
                koin.get<TicketComponent>(
                    parameters = { parametersOf(ctx, a as Function0<*>, b as Function0<*>) },
                )

            // Indices 4, 5, 7 and the fallback all take a BotOverlayGate as a. They differ only in
            // b: a no-argument callback, a one-argument callback, HomeCallbacks and a no-argument
            // callback.
            4 ->
                koin.get<CampaignComponent>(
                    parameters = { parametersOf(ctx, a as BotOverlayGate, b as Function0<*>) },
                )

            5 ->
                koin.get<EventComponent>(
                    parameters = { parametersOf(ctx, a as BotOverlayGate, b as Function1<*, *>) },
                )

            6 ->
                koin.get<EnterComponent>(
                    parameters = { parametersOf(ctx, a as Function0<*>, b as Function0<*>) },
                )

            7 ->
                koin.get<HomeComponent>(
                    parameters = { parametersOf(ctx, a as BotOverlayGate, b as HomeCallbacks) },
                )

            else ->
                koin.get<ProfileComponent>(
                    parameters = { parametersOf(ctx, a as BotOverlayGate, b as Function0<*>) },
                )
        }
}
