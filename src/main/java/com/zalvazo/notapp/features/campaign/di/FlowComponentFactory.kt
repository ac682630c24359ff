/*
 * Builds flow and wallet components through Koin from five untyped arguments, with the branch
 * chosen by an index fixed at construction. One index instead runs the Compose body of a city row.
 * For indices 0 to 8, captured must be a Koin instance and p1 a ComponentContext. The other
 * arguments are cast to the types each component expects and forwarded, in the same order, as Koin
 * parameters. Any other index treats captured as the link-click callback and p1 to p5 as city,
 * fraction, position, composer and change flags. A wrong argument type fails at its cast, before
 * Koin is reached.
 */
package com.zalvazo.notapp.features.campaign.di

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.home.settings.AppCity
import com.arkivanov.decompose.ComponentContext
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.CancelWizardComponent
import com.zalvazo.notapp.features.campaign.presentation.detail.component.DetailWizardComponent
import com.zalvazo.notapp.features.campaign.presentation.join.component.JoinComponent
import com.zalvazo.notapp.features.campaign.presentation.reel.component.ReelComponent
import com.zalvazo.notapp.features.event.presentation.join.component.EventJoinComponent
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.PatoghCityComponents
import com.zalvazo.notapp.features.wallet.presentation.main.component.WalletMainComponent
import com.zalvazo.notapp.features.wallet.presentation.payment.component.PaymentResultComponent
import com.zalvazo.notapp.features.wallet.presentation.sell.component.SellComponent
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import payment.PaymentArgs
import app.upload.model.CampaignUploadState

internal class FlowComponentFactory(
    private val captured: Any,
    private val index: Int,
) : (Any?, Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
    ): Any =
        when (index) {
            // Indices 0 to 3 share one argument shape: a context, a Long id, a String title and
            // two no-argument callbacks. Only the requested type differs.
            0 -> {
                val koin = captured as Koin
                val ctx = p1 as ComponentContext
                // The casts on p2 to p5 are to non-null types, so a null in any of them fails
                // here.
                val id = p2 as Long
                val title = p3 as String
                val close = p4 as Function0<*>
                val onSuccess = p5 as Function0<*>
                koin.get<JoinComponent> { parametersOf(ctx, id, title, close, onSuccess) }
            }

            1 -> {
                val koin = captured as Koin
                val ctx = p1 as ComponentContext
                val id = p2 as Long
                val title = p3 as String
                val close = p4 as Function0<*>
                val onSuccess = p5 as Function0<*>
                koin.get<CancelWizardComponent> { parametersOf(ctx, id, title, close, onSuccess) }
            }

            2 -> {
                val koin = captured as Koin
                val ctx = p1 as ComponentContext
                val id = p2 as Long
                val title = p3 as String
                val close = p4 as Function0<*>
                val onSuccess = p5 as Function0<*>
                koin.get<ReelComponent> { parametersOf(ctx, id, title, close, onSuccess) }
            }

            3 -> {
                val koin = captured as Koin
                val ctx = p1 as ComponentContext
                val id = p2 as Long
                val title = p3 as String
                val close = p4 as Function0<*>
                val onSuccess = p5 as Function0<*>
                // CampaignUploadState is requested with exactly the same five parameters as the
                // join, cancel and reel components.
                koin.get<CampaignUploadState> { parametersOf(ctx, id, title, close, onSuccess) }
            }

            4 -> {
                val koin = captured as Koin
                val ctx = p1 as ComponentContext
                // p2 is forwarded as any non-null value, without checking its type here.
                val idSeq = p2 as Any
                // Function casts check only the arity interface, not the parameter or return
                // types. A callback with the right arity but the wrong types passes here and fails
                // only when invoked.
                val openCancel = p3 as Function1<*, *>
                val openReel = p4 as Function1<*, *>
                val openUpload = p5 as Function1<*, *>
                koin.get<DetailWizardComponent> { parametersOf(ctx, idSeq, openCancel, openReel, openUpload) }
            }

            // Same shape as indices 0 to 3, but the Long is an event id.
            5 -> {
                val koin = captured as Koin
                val ctx = p1 as ComponentContext
                val eventId = p2 as Long
                val title = p3 as String
                val close = p4 as Function0<*>
                val onSuccess = p5 as Function0<*>
                koin.get<EventJoinComponent> { parametersOf(ctx, eventId, title, close, onSuccess) }
            }

            6 -> {
                val koin = captured as Koin
                val ctx = p1 as ComponentContext
                val openBuy = p2 as Function0<*>
                // openSell takes three arguments, so it is checked against Function3.
                val openSell = p3 as Function3<*, *, *, *>
                val openTransactionDetail = p4 as Function1<*, *>
                val openProfile = p5 as Function0<*>
                koin.get<WalletMainComponent> { parametersOf(ctx, openBuy, openSell, openTransactionDetail, openProfile) }
            }

            7 -> {
                val koin = captured as Koin
                val ctx = p1 as ComponentContext
                // Boxed numbers must match exactly: a Long for available or a Float for price
                // would fail these casts.
                val available = p2 as Int
                val price = p3 as Double
                val change = p4 as Double
                val close = p5 as Function1<*, *>
                koin.get<SellComponent> { parametersOf(ctx, available, price, change, close) }
            }

            8 -> {
                val koin = captured as Koin
                val ctx = p1 as ComponentContext
                // Only this branch accepts nulls: args, text and flag may be null, but onClose may
                // not.
                val args = p2 as PaymentArgs?
                val text = p3 as String?
                val flag = p4 as Boolean?
                val onClose = p5 as Function1<*, *>
                koin.get<PaymentResultComponent> {
                    parametersOf(ctx, args, text, flag, onClose)
                }
            }

            else -> {
                // Restartable content of one city row; `dirty` holds the Compose change flags.
                val onLinkClick = captured as (AppCity) -> Unit
                val city = p1 as AppCity
                val fraction = p2 as Float
                val position = p3 as Int
                val composer = p4 as Composer
                val changed = p5 as Int
                var dirty = changed
                // Each parameter owns a bit pair: 0x6 for city, 0x30 for fraction and 0x180 for
                // position. When the caller left a pair at zero, the composer is asked, and the
                // pair becomes changed (4, 32, 256) or unchanged (2, 16, 128).
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(city)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(fraction)) 32 else 16)
                }
                if ((changed and 0x180) == 0) {
                    dirty = dirty or (if (composer.changed(position)) 256 else 128)
                }
                // Example: with changed = 0x400, every pair empty and nothing changed, dirty =
                // 0x400|2|16|128 = 1170, so the masked value equals 1170 and the first argument is
                // false. With changed = 0 and only the city changed, dirty = 4|16|128 = 148, which
                // masks to 144, so the body runs.
                if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -760833974,
                            dirty,
                            -1,
                            "com.zalvazo.notapp.features.patogh.presentation.ui.parts.PatoghCityPickerSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PatoghCityPickerSheet.kt:146)",
                        )
                    }
                    // The click lambda is rebuilt when the callback changed or the city pair reads
                    // 4. Otherwise the remembered lambda is reused, so the card gets the same
                    // instance across recompositions.
                    val invalid = composer.changed(onLinkClick) or ((dirty and 0xe) == 4)
                    var onClick = composer.rememberedValue()
                    // Composer.Empty means nothing has been remembered yet for this slot, so the
                    // lambda must be created.
                    if (invalid || onClick === Composer.Empty) {
                        onClick = { onLinkClick(city) }
                        composer.updateRememberedValue(onClick)
                    }
                    // dirty and 0x3fe forwards the three parameter pairs to the card, dropping bit
                    // 0 and every bit above them.
                    PatoghCityComponents.PatoghCityCard(
                        city,
                        fraction,
                        position,
                        onClick as () -> Unit,
                        composer,
                        dirty and 0x3fe,
                    )
                    // Matches the traceEventStart above, so a started trace section is always
                    // closed.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Nothing needs redrawing, so the composer skips the row's group and keeps its
                    // earlier output.
                    composer.skipToGroupEnd()
                }
                // The composable body yields Unit, which becomes the Any result of invoke.
                Unit
            }
        }
}
