/*
 * Builds sheet components through Koin from a ComponentContext and three untyped arguments, with
 * the type picked by an index fixed at construction. Each branch casts a, b and c and forwards
 * them after the context as Koin parameters, so a mismatch fails at the cast. Indices outside 0 to
 * 3 give a WalletComponent.
 */
package com.zalvazo.notapp.features.campaign.di

import com.arkivanov.decompose.ComponentContext
import com.zalvazo.notapp.features.campaign.presentation.contract.component.ContractComponent
import com.zalvazo.notapp.features.noting.presentation.component.NotingComponent
import com.zalvazo.notapp.features.patogh.presentation.component.PatoghComponent
import com.zalvazo.notapp.features.patogh.presentation.component.PatoghWalletSeed
import com.zalvazo.notapp.features.wallet.presentation.buy.component.BuyNotCoinComponent
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import ticket.BotOverlayGate
import wallet.WalletComponent

internal class SheetComponentFactory(
    private val koin: Koin,
    private val index: Int,
) : (ComponentContext, Any?, Any?, Any?) -> Any {
    override fun invoke(
        ctx: ComponentContext,
        a: Any?,
        b: Any?,
        c: Any?,
    ): Any =
        when (index) {
            // a must be a non-null Long, and b and c no-argument callbacks.
            0 ->
                koin.get<ContractComponent>(
                    parameters = { parametersOf(ctx, a as Long, b as Function0<*>, c as Function0<*>) },
                )

            // b is cast to Int?, so null is forwarded as is. c must be a two-argument function.
            1 ->
                koin.get<BuyNotCoinComponent>(
                    parameters = { parametersOf(ctx, a as Function0<*>, b as Int?, c as Function2<*, *, *>) },
                )

            // b may be null because the cast is to PatoghWalletSeed?. The cast on a is non-null.
            2 ->
                koin.get<PatoghComponent>(
                    parameters = { parametersOf(ctx, a as BotOverlayGate, b as PatoghWalletSeed?, c as Function0<*>) },
                )

            // A BotOverlayGate leads indices 2, 3 and the fallback. Here b is a one-argument
            // callback and c a no-argument one, the reverse of the fallback's order.
            3 ->
                koin.get<NotingComponent>(
                    parameters = { parametersOf(ctx, a as BotOverlayGate, b as Function1<*, *>, c as Function0<*>) },
                )

            else ->
                koin.get<WalletComponent>(
                    parameters = { parametersOf(ctx, a as BotOverlayGate, b as Function0<*>, c as Function1<*, *>) },
                )
        }
}
