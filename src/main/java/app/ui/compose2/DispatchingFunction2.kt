/*
 * Adapts one two-argument function type to many targets. The branch number fixed at construction
 * picks which body runs, and captured supplies the value that body needs. Composable branches
 * treat p1 and p2 as the composer and the changed mask and run their content through
 * composeContent. Other branches pass captured, p1 and p2 to helpers in Koin, Decompose
 * components, the Compose runtime and text, haze, ktor, OkHttp and coroutines, and the last two
 * search a character sequence for delimiters. Each instance holds only its two immutable fields,
 * so callers must pair every branch with a captured value and arguments of the types its casts
 * expect, or a ClassCastException is thrown.
 */
package app.ui.compose2

import android.app.Application
import android.content.Context
import android.graphics.RectF
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import com.arkivanov.decompose.ComponentContext
import com.zalvazo.notapp.MainActivity
import com.zalvazo.notapp.features.campaign.presentation.explore.component.ExploreCampaignComponentImpl
import com.zalvazo.notapp.features.campaign.presentation.joined.component.JoinedCampaignComponentImpl
import com.zalvazo.notapp.features.event.presentation.component.EventComponentImpl
import com.zalvazo.notapp.features.event.presentation.explore.component.ExploreEventComponentImpl
import com.zalvazo.notapp.features.event.presentation.joined.component.JoinedEventComponentImpl
import com.zalvazo.notapp.features.noting.presentation.component.NotingComponentImpl
import com.zalvazo.notapp.features.noting.presentation.component.NotingConfig
import com.zalvazo.notapp.features.profile.presentation.component.ProfileComponentImpl
import com.zalvazo.notapp.features.profile.presentation.component.ProfileConfig
import com.zalvazo.notapp.features.root.RootContent
import com.zalvazo.notapp.features.tickets.presentation.senttickets.component.SentTicketsComponentImpl
import com.zalvazo.notapp.features.wallet.presentation.main.component.WalletMainComponentImpl
import dev.chrisbanes.haze.RenderEffectBlurEffect
import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.http.URLBuilder
import io.ktor.http.URLParserKt
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt
import kotlinx.coroutines.future.FutureKt
import okhttp3.Request
import org.koin.android.ext.koin.KoinExtKt
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ksp.generated.AppSettingsModuleGencom_not_notapp_diKt
import org.koin.ksp.generated.BotModuleGencom_not_notapp_features_bot_diKt
import org.koin.ksp.generated.MainMenuModuleGencom_not_notapp_features_mainmenu_diKt
import app.campaign.model2.ExploreCampaignsPage
import app.campaign.model2.JoinedCampaignsPage
import app.events.ExploreEventsPage
import app.events.JoinedEventsPage
import app.wallet.model.TransactionsPage
import app.shell.AppShell
import app.root.model.RootComponent
import app.root.ui.RootChildren
import app.event.config.Route
import app.theme2.appColors
import app.terms.Clause
import app.terms.RulesComposables
import app.sendticket.contracts.SentTicketsResponse
import app.koin.AppSettingsModule
import com.zalvazo.notapp.features.bot.di.BotDependencies
import com.zalvazo.notapp.features.mainmenu.di.MainMenuDependencies

/**
 * Any branch number other than 0 to 28, negatives included, selects the final multi-delimiter
 * search, which expects captured to be a List<String>.
 */
class DispatchingFunction2(
    private val captured: Any?,
    private val branch: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Returns Unit for composable branches, the forwarded call's result as is for delegating
     * branches, and a Pair of match index and match length, or null, for the two search branches.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (branch) {
           // The captured text is centred over all of the space the parent offers.
           0 -> composeContent(p1, p2) {
                val str = captured as AnnotatedString
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = str,
                        style = MaterialTheme.typography.titleSmall,
                        color = MaterialTheme.colorScheme.onBackground,
                    )
                }
            }
           // Passes the captured Application first, then Koin's scope and parameters, and hands
           // the result back unchanged.
           1 -> KoinExtKt.a(captured as Application, p1 as Scope, p2 as ParametersHolder)
           // Same shape as branch 1, but captured must be a Context rather than an Application.
           2 -> KoinExtKt.b(captured as Context, p1 as Scope, p2 as ParametersHolder)
           // rootComponent is read from the captured activity each time this content composes, so
           // RootContent shows whatever the activity holds at that moment.
           3 -> composeContent(p1, p2) {
                val activity = captured as MainActivity
                val c1 = activity.rootComponent
                RootContent(c1)
            }
           // Branches 4 to 6 cast captured to a module or dependency holder and pass it ahead of
           // the scope and parameters.
           4 -> AppSettingsModuleGencom_not_notapp_diKt.a(captured as AppSettingsModule, p1 as Scope, p2 as ParametersHolder)
           5 -> BotModuleGencom_not_notapp_features_bot_diKt.a(captured as BotDependencies, p1 as Scope, p2 as ParametersHolder)
           6 -> MainMenuModuleGencom_not_notapp_features_mainmenu_diKt.b(captured as MainMenuDependencies, p1 as Scope, p2 as ParametersHolder)
           // Passes the route and the child's ComponentContext with the component as the first
           // argument; branches 17 and 18 follow the same pattern with their own config types.
           7 -> EventComponentImpl.createChild(captured as EventComponentImpl, p1 as Route, p2 as ComponentContext)
           8 -> composeContent(p1, p2) {
                val comp = captured as RootComponent
                // AppShell receives null as its first argument and hosts the root children as its
                // content.
                AppShell(null) { RootChildren(comp) }
            }
           // The observer goes first, then the applied set and the snapshot.
           9 -> SnapshotStateObserver.b(captured as SnapshotStateObserver, p1 as Set<*>, p2 as Snapshot)
          10 -> AndroidParagraph.a(captured as TextInclusionStrategy, p1 as RectF, p2 as RectF)
          11 -> SavedStateHandleSaverKt.b(captured as Saver<*, *>, p1 as SaverScope, p2 as MutableState<*>)
          12 -> composeContent(p1, p2) {
                // The bubble is rounded on three corners and square at bottom start, giving the
                // speech-bubble tail side.
                val shape = RoundedCornerShape(
                    topStart = 24.dp,
                    topEnd = 24.dp,
                    bottomEnd = 24.dp,
                    bottomStart = 0.dp,
                )
                Box(
                    modifier = Modifier
                        .background(MaterialTheme.appColors.userBubble, shape)
                        .padding(8.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    val context = LocalContext.current
                    // Uses Coil's singleton loader for the current context rather than building a
                    // loader here.
                    val imageLoader = SingletonImageLoader.get(context)
                    // captured goes to model uncast, so any model type Coil accepts works.
                    // Subtracting 16dp accounts for 8dp padding on each side, so the bubble wraps
                    // to 120 by 180 dp: 104 + 16 = 120 and 164 + 16 = 180. The clip repeats the
                    // bubble's square bottom-start corner at a 16dp radius.
                    AsyncImage(
                        model = captured,
                        contentDescription = "user_media",
                        imageLoader = imageLoader,
                        modifier = Modifier
                            .width(120.dp - 16.dp)
                            .height(180.dp - 16.dp)
                            .clip(
                                RoundedCornerShape(
                                    topStart = 16.dp,
                                    topEnd = 16.dp,
                                    bottomEnd = 16.dp,
                                    bottomStart = 0.dp,
                                )
                            ),
                    )
                }
            }
          // Branches 13 to 16, 19 and 20 pass the component, an Int and a loaded page to a
          // component method and return its result uncast, so the caller must cast it to the type
          // it expects.
          13 -> ExploreCampaignComponentImpl.hasReachedEnd(captured as ExploreCampaignComponentImpl, p1 as Int, p2 as ExploreCampaignsPage)
          14 -> JoinedCampaignComponentImpl.isLastPage(captured as JoinedCampaignComponentImpl, p1 as Int, p2 as JoinedCampaignsPage)
          15 -> ExploreEventComponentImpl.hasReachedEnd(captured as ExploreEventComponentImpl, p1 as Int, p2 as ExploreEventsPage)
          16 -> JoinedEventComponentImpl.isLastPage(captured as JoinedEventComponentImpl, p1 as Int, p2 as JoinedEventsPage)
          17 -> NotingComponentImpl.createChild(captured as NotingComponentImpl, p1 as NotingConfig, p2 as ComponentContext)
          18 -> ProfileComponentImpl.createChild(captured as ProfileComponentImpl, p1 as ProfileConfig, p2 as ComponentContext)
          19 -> SentTicketsComponentImpl.isPaginationDone(captured as SentTicketsComponentImpl, p1 as Int, p2 as SentTicketsResponse)
          20 -> WalletMainComponentImpl.shouldStopPaging(captured as WalletMainComponentImpl, p1 as Int, p2 as TransactionsPage)
          // The captured blur effect is passed along with the draw scope and graphics layer it
          // works on.
          21 -> RenderEffectBlurEffect.a(captured as RenderEffectBlurEffect, p1 as DrawScope, p2 as GraphicsLayer)
          // Both string arguments are passed in order after the captured request builder.
          22 -> OkHttpEngineKt.b(captured as Request.Builder, p1 as String, p2 as String)
          // The list is cast only to List<*>, so its element type is not checked here.
          23 -> URLParserKt.a(captured as URLBuilder, p1 as String, p2 as List<*>)
          24 -> composeContent(p1, p2) {
                @Suppress("UNCHECKED_CAST")
                val onClick = captured as () -> Unit
                IconButton(
                    onClick = onClick,
                    content = RulesComposables.iconContent,
                )
            }
          25 -> composeContent(p1, p2) {
                // Only the clause title is shown, with 8dp of padding left and right.
                val clause = captured as Clause
                val title = clause.title
                Text(
                    text = title,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
          // p1 must be a boxed Int and p2 a context element.
          26 -> SafeCollector_commonKt.a(captured as SafeCollector<*>, p1 as Int, p2 as CoroutineContext.Element)
          // p1 is passed uncast, so it may be any value or null, but p2 must be a non-null
          // Throwable, since casting null with as throws.
          27 -> FutureKt.c(captured as CompletableDeferred<*>, p1, p2 as Throwable)
          // Single-character search: for delims [',', ';'], "a;b" and start 0, indexOfAny finds
          // ';' at 1 and the result is (1, 1).
          28 -> run {
                val delims = captured as CharArray
                val cs = p1 as CharSequence
                val start = p2 as Int
                // The length is fixed at 1, since every delimiter here is one character; a miss
                // from start onward gives null.
                cs.indexOfAny(delims, start, false).let { if (it >= 0) Pair(it, 1) else null }
            }
            else -> run {
                @Suppress("UNCHECKED_CAST")
                val delimiters = captured as List<String>
                val cs = p1 as CharSequence
                val start = p2 as Int
                // With exactly one delimiter the plain indexOf path is used: "b" in "abcb" from
                // start 2 matches at 3, giving (3, "b") and finally (3, 1).
                val match: Pair<Int, String>? = if (delimiters.size == 1) {
                    val single = delimiters.single()
                    val first = cs.indexOf(single, start, false)
                    if (first >= 0) Pair(first, single) else null
                } else {
                    // Scans every position from the start index up to the end for the first delimiter that matches there.
                    val indices = start.coerceAtLeast(0)..cs.length
                    // The range runs through cs.length inclusive, so an empty delimiter can still
                    // match at the very end; a start beyond the length gives an empty range and a
                    // null result.
                    var found: Pair<Int, String>? = null
                    // Both loops do the same work; the String check only changes the static type
                    // cs has inside the loop.
                    if (cs is String) {
                        for (index in indices) {
                            // Delimiters are tried in list order at each index, so the earliest
                            // index wins, and at one index the first listed delimiter wins even if
                            // a longer one also fits: for ["a", "ab"] in "xab" the match is (1,
                            // "a").
                            val matched = delimiters.firstOrNull { it.regionMatches(0, cs, index, it.length, false) }
                            if (matched != null) {
                                found = Pair(index, matched)
                                break
                            }
                        }
                    } else {
                        for (index in indices) {
                            val matched = delimiters.firstOrNull { it.regionMatches(0, cs, index, it.length, false) }
                            if (matched != null) {
                                found = Pair(index, matched)
                                break
                            }
                        }
                    }
                    found
                }
                // Converts the matched delimiter to its length, so both search branches return the
                // same index-and-length shape; (1, "ab") becomes (1, 2).
                match?.let { Pair(it.first, it.second.length) }
            }
        }

    // A composable lambda compiles to a (Composer, Int) -> Unit function; this runs one with the given composer.
    @Suppress("UNCHECKED_CAST")
    private fun composeContent(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
    }
}
