/*
 * A single function object stands in for many different one-argument callbacks. Each instance
 * pairs a captured receiver with an integer selector. invoke casts both the receiver and the
 * argument to the types its branch expects, then forwards the call. The branches cover
 * dependency-injection setup, Compose layout and drawing callbacks, navigation stack callbacks,
 * component loading-state listeners and HTTP client error handling. The branch is fixed at
 * construction, and both properties are read-only.
 */
package app.dispatch

import android.content.Context
import android.util.Log
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import app.formatting.FormattingTask
import app.otp.OtpCodeSource
import app.event.config.EventComponent
import app.util.DateFormatter
import coil3.disk.DiskLruCache
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.Relay
import com.arkivanov.decompose.backhandler.DefaultChildBackHandler
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimator
import com.arkivanov.decompose.router.stack.ChildStack
import com.zalvazo.notapp.MyApp
import com.zalvazo.notapp.core.presentation.permissions.PermissionStatus
import com.zalvazo.notapp.core.presentation.ui.bot.BotImpulseEvent
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState
import com.zalvazo.notapp.core.presentation.ui.bot.ImpulseType
import com.zalvazo.notapp.core.presentation.ui.chat.bubbles.BubbleDisposer
import com.zalvazo.notapp.core.video.playback.PlayerListener
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignComponentImpl
import com.zalvazo.notapp.features.campaign.presentation.explore.component.ExploreCampaignComponentImpl
import com.zalvazo.notapp.features.campaign.presentation.joined.component.JoinedCampaignComponentImpl
import com.zalvazo.notapp.features.event.presentation.explore.component.ExploreEventComponentImpl
import com.zalvazo.notapp.features.event.presentation.joined.component.JoinedEventComponentImpl
import com.zalvazo.notapp.features.tickets.presentation.senttickets.component.SentTicketsComponentImpl
import com.zalvazo.notapp.features.wallet.presentation.main.component.WalletMainComponentImpl
import dev.chrisbanes.haze.RenderScriptBlurEffect
import io.ktor.client.HttpClient
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.android.ext.koin.androidContext

/**
 * Function1 implementation shared by several lambdas.
 * [kind] selects which specific function is run by invoke with the [captured] value.
 */
class DispatchLambda(
    val captured: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Every branch relies on unchecked casts, so a mismatch between kind and captured only fails
     * at call time, with ClassCastException, never at construction. Any kind outside 0 to 28 falls
     * into the else branch, which treats captured as an HttpClient and p1 as a Throwable.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> org.koin.android.ext.koin.c(captured as Context, p1 as Module)
        // Branches that call a member returning nothing end with Unit explicitly, so the when
        // expression still produces a value for the Any? return type.
        1 -> {
            (p1 as KoinApplication).androidContext(captured as MyApp)
            Unit
        }
        2 -> (p1 as FormattingTask).applyTo(captured as DateFormatter)
        // The offset is the negated scroll position; for example, a ScrollState value of 120 gives
        // IntOffset(0, -120), moving content up by the scrolled amount. p1 is ignored here.
        3 -> IntOffset(x = 0, y = -(captured as ScrollState).value)
        4 -> androidx.compose.foundation.contextmenu.a(captured as ContextMenuState, p1 as Offset)
        5 -> LazyStaggeredGridIntervalContent.f(captured as StaggeredGridItemSpan, p1 as Int)
        6 -> LazyStaggeredGridState.c(captured as LazyStaggeredGridState, p1 as Float)
        7 -> androidx.compose.foundation.text.contextmenu.provider.c(captured as BasicTextContextMenuProvider, p1 as DisposableEffectScope)
        8 -> SnapshotStateObserver.c(captured as SnapshotStateObserver, p1)
        9 -> androidx.compose.ui.text.font.a(captured as Density, p1 as FontVariation.Setting)
        10 -> {
            // p1 is ignored; the branch only writes a fixed success message under the source's own
            // tag.
            Log.d((captured as OtpCodeSource).tag, "SmsRetriever.startSmsRetriever() success")
            Unit
        }
        11 -> DiskLruCache.a(captured as DiskLruCache, p1 as IOException)
        12 -> DefaultChildBackHandler.a(captured as DefaultChildBackHandler, p1 as Boolean)
        13 -> com.arkivanov.decompose.extensions.compose.stack.animation.a(captured as StackAnimator, p1 as Child.Created<*, *>)
        14 -> com.arkivanov.decompose.router.children.c(captured as Relay, p1)
        // p1 supplies the state being updated, and the captured ImpulseType is wrapped in a fresh
        // BotImpulseEvent for the returned copy; the other two arguments are passed as literals.
        15 -> BotVisualState.copyWith(p1 as BotVisualState, false, BotImpulseEvent(captured as ImpulseType), 1)
        // The boolean result is mapped onto the shared flow, true to Granted and false to Denied,
        // so every collector of that flow observes the new status.
        16 -> {
            (captured as MutableStateFlow<PermissionStatus>).value =
                if (p1 as Boolean) PermissionStatus.Granted else PermissionStatus.Denied
            Unit
        }
        // p1 is ignored; the only effect is clearing focus on the captured manager.
        17 -> {
            (captured as FocusManager).clearFocus()
            Unit
        }
        // A new BubbleDisposer is built around the captured listener on each call, with p1 unused.
        18 -> BubbleDisposer(captured as PlayerListener, 5)
        19 -> CampaignComponentImpl.onChildStackChanged(captured as CampaignComponentImpl, p1 as ChildStack<*, *>)
        // Kinds 20 to 23, 25 and 26 follow one pattern: the boolean argument is a loading flag,
        // forwarded to a static helper of the captured component.
        20 -> ExploreCampaignComponentImpl.onPaginatorLoadingChanged(captured as ExploreCampaignComponentImpl, p1 as Boolean)
        21 -> JoinedCampaignComponentImpl.applyLoadingState(captured as JoinedCampaignComponentImpl, p1 as Boolean)
        22 -> ExploreEventComponentImpl.onPaginatorLoadingChanged(captured as ExploreEventComponentImpl, p1 as Boolean)
        23 -> JoinedEventComponentImpl.applyLoadingState(captured as JoinedEventComponentImpl, p1 as Boolean)
        // p1 must be a boxed Long; it is handed to openTicket, and the branch returns Unit.
        24 -> {
            (captured as EventComponent).openTicket(p1 as Long)
            Unit
        }
        25 -> SentTicketsComponentImpl.onLoadingChanged(captured as SentTicketsComponentImpl, p1 as Boolean)
        26 -> WalletMainComponentImpl.onLoadingChanged(captured as WalletMainComponentImpl, p1 as Boolean)
        27 -> dev.chrisbanes.haze.b(captured as GraphicsLayer, p1 as DrawScope)
        28 -> RenderScriptBlurEffect.c(captured as RenderScriptBlurEffect, p1 as DrawScope)
        else -> HttpClient.a(captured as HttpClient, p1 as Throwable)
    }
}
