/*
 * SwitchingLambda is a single-argument function object that carries three captured values and
 * chooses its behaviour from branchIndex on every call. invoke casts the captured values and the
 * argument to the types its branch expects, so each value must sit in the slot that branch reads
 * it from. A mismatch shows up as a ClassCastException when the lambda is called, not when it is
 * built. Most branches only forward the four values to a library function. The others build app
 * bar entries, lazy-list content, Sentry scope data or filtered digit input inline, and no state
 * of its own is kept between calls.
 */
package app.campaign.model

import android.content.Context

import androidx.compose.foundation.BasicTooltipKt
import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope

import app.functions2.Invoke0
import app.functions2.Invoke1
import app.functions2.Invoke2

import app.core.navigation.AppBarConfig
import app.core.navigation.AppBarStack
import app.core.navigation.BackIcon
import app.core.navigation.DefaultShape
import app.core.navigation.TopBarModel
import ralvaLix.DisposableEffectResult2
import app.ui.composables.LambdaDispatcher
import explore.ExploreUiState

import app.tasks.TaskCallback
import app.tasks.TaskListener

import coil3.compose.AsyncImagePainter
import coil3.compose.internal.UtilsKt

import com.arkivanov.decompose.router.pages.ChildPagesFactoryKt
import com.arkivanov.essenty.statekeeper.SerializableContainer
import com.zalvazo.notapp.core.presentation.chat.ui.ChatItemGetter
import com.zalvazo.notapp.core.presentation.chat.ui.ListItemInvoker
import com.zalvazo.notapp.core.presentation.ui.checkboxvalidator.ConditionText
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.ComposableLambdaDispatcher
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignComponent
import com.zalvazo.notapp.features.event.presentation.explore.ui.EventExploreComposables
import com.zalvazo.notapp.features.event.presentation.explore.ui.ItemContent
import com.zalvazo.notapp.features.event.presentation.joined.component.EventJoinedComponent
import com.zalvazo.notapp.features.event.presentation.joined.ui.EventJoinedComposables
import com.zalvazo.notapp.features.tickets.presentation.senttickets.component.SentTicketsComponent
import com.zalvazo.notapp.features.tickets.presentation.senttickets.ui.SentTicketsAction
import app.event.joined.EventJoinedState
import wallet.WalletComponent

import io.ktor.client.plugins.cache.HttpCacheKt
import io.ktor.http.cio.a_2
import io.ktor.http.content.OutgoingContent
import io.sentry.kotlin.multiplatform.Scope
import io.sentry.kotlin.multiplatform.SentryLevel

import java.util.ArrayList

import kotlin.jvm.internal.L_2
import kotlin.jvm.internal.M_2
import kotlin.collections.s_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.tasks.TasksKt

import l7.m
import l7.t

import org.koin.compose.KoinApplication_androidKt
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.KoinConfiguration

/**
 * The three captured slots are untyped so that one class can serve every branch, and their meaning
 * depends wholly on branchIndex. Any index outside 0 to 24 runs the final wallet branch.
 */
class SwitchingLambda(
    val capturedB: Any?,
    val capturedC: Any?,
    val capturedD: Any?,
    val branchIndex: Int,
) : Invoke1 {

    /**
     * Builds the instance for branch 10 and reorders the arguments: context goes into capturedB,
     * state into capturedC and scope into capturedD. Branch 10 casts them back from exactly those
     * slots.
     */
    constructor(state: TextFieldSelectionState, scope: CoroutineScope, context: Context) :
        this(context, state, scope, 10)

    /**
     * Each call reruns the cast chain for its branch and caches nothing, so a captured State or
     * MutableState is read at its current value every time.
     */
    public override operator fun invoke(arg: Any?): Any? {
        when (this.branchIndex) {
            // Branches 0, 1 and 2 only cast and forward. Slots B, C and D map in order to the
            // callee's leading parameters, and arg becomes the last one.
            0 ->
                return KoinApplication_androidKt.a(
                    (capturedB as Context),
                    (capturedC as Level),
                    (capturedD as KoinConfiguration),
                    (arg as KoinApplication),
                )
            1 ->
                return UtilsKt.a(
                    (capturedB as Painter),
                    (capturedC as Painter),
                    (capturedD as Painter),
                    (arg as AsyncImagePainter.State),
                )
            2 ->
                return UtilsKt.b(
                    (capturedB as Invoke1),
                    (capturedC as Invoke1),
                    (capturedD as Invoke1),
                    (arg as AsyncImagePainter.State),
                )
            // Fills a Sentry scope from the captured values: first the level, then every tag, then
            // every extra.
            3 -> {
                val level = capturedB as SentryLevel
                val scope = arg as Scope
                scope.setLevel(level)
                val tags = capturedC as Map<*, *>
                // Tag values are cast to String, so an entry with a non-String value throws
                // partway through the loop, after the level and any earlier tags have already been
                // set.
                for (entry in tags) {
                    val key = entry.key as String
                    val value = entry.value as String
                    scope.setTag(key, value)
                }
                val extras = capturedD as Map<*, *>
                for (entry in extras) {
                    val key = entry.key as String
                    val value = entry.value
                    // Null extras are skipped rather than stored. Other values are stored through
                    // toString, so an Int 3 is stored as the text 3.
                    if (value != null) {
                        scope.setExtra(key, value.toString())
                    }
                }
                return Unit
            }
            // Pushes a transparent top bar with an empty title whose actions are a composable
            // lambda built from the captured title state and subtitle. The value returned by push
            // comes back inside DisposableEffectResult2 together with 1; branches 19, 22 and the
            // last branch use the same push-and-wrap pattern with 5, 22 and 25.
            4 -> {
                val appBarStack = capturedB as AppBarStack
                val title = capturedC as MutableState<*>
                val subtitle = capturedD as String
                val transparent = Color.Transparent
                val actions = composableLambdaInstance(1581519580, true, LambdaDispatcher(1, title, subtitle))
                val topBar = TopBarModel(title = "", navIcon = DefaultShape, actions = actions, containerColor = transparent)
                val handle = appBarStack.push(AppBarConfig(topBar = topBar, showMobileTopBar = true, showBackButton = true))
                return DisposableEffectResult2(handle, 1)
            }
            5 -> {
                return BasicTooltipKt.c((capturedB as String), (capturedC as CoroutineScope), (capturedD as BasicTooltipState), (arg as SemanticsPropertyReceiver))
            }
            // Branches 6 to 15 follow the forwarding pattern. Branch 10 reads its slots in the
            // order C, D, B because the secondary constructor stored the context in B.
            6 -> {
                return LazyStaggeredGridMeasureKt.a(
                    (capturedB as List<*>),
                    (capturedC as LazyStaggeredGridMeasureContext),
                    (capturedD as LazyLayoutMeasureScope),
                    (arg as Placeable.PlacementScope),
                )
            }
            7 -> {
                return LazyStaggeredGridMeasureKt.c(
                    (capturedB as LazyStaggeredGridMeasureContext),
                    (capturedC as ArrayList<*>),
                    (capturedD as LazyLayoutMeasureScope),
                    (arg as Placeable.PlacementScope),
                )
            }
            8 -> {
                return TextFieldSelectionState.l((capturedB as L_2), (capturedC as TextFieldSelectionState), (capturedD as L_2), (arg as Offset))
            }
            9 -> {
                return TextFieldSelectionStateKt.a((capturedB as Invoke0), (capturedC as TextFieldSelectionState), (capturedD as Invoke0), (arg as Offset))
            }
            10 -> {
                return TextFieldSelectionState_androidKt.d((capturedC as TextFieldSelectionState), (capturedD as CoroutineScope), (capturedB as Context), (arg as TextContextMenuBuilderScope))
            }
            // The transform, the current source and the mediator are forwarded together with arg,
            // which is passed on without a cast.
            11 -> {
                val transform = capturedB as Invoke1
                val currentSource = capturedC as M_2
                val mediator = capturedD as MediatorLiveData<*>
                return Transformations.e(transform, currentSource, mediator, arg)
            }
            12 -> {
                return LifecycleEffectKt.c(
                    (capturedB as LifecycleOwner),
                    (capturedC as Lifecycle.Event),
                    (capturedD as State<*>),
                    (arg as DisposableEffectScope),
                )
            }
            13 -> {
                return LifecycleEffectKt.e(
                    (capturedB as LifecycleOwner),
                    (capturedC as LifecycleStartStopEffectScope),
                    (capturedD as Invoke1),
                    (arg as DisposableEffectScope),
                )
            }
            14 -> {
                return LifecycleEffectKt.s(
                    (capturedB as LifecycleOwner),
                    (capturedC as LifecycleResumePauseEffectScope),
                    (capturedD as Invoke1),
                    (arg as DisposableEffectScope),
                )
            }
            15 -> {
                return ChildPagesFactoryKt.d(
                    (capturedB as Invoke1),
                    (capturedC as Invoke0),
                    (capturedD as Invoke2),
                    (arg as SerializableContainer),
                )
            }
            // Keeps only the characters for which isDigit holds, which in Kotlin includes
            // non-ASCII Unicode digits. For example, 12-a3 becomes 123 before m.M0 is applied with
            // 5.
            16 -> {
                val rawDigits = capturedB as String?
                val hapticFeedback = capturedC as HapticFeedback
                val onValueChange = capturedD as Invoke1
                val input = arg as String
                val digitsBuilder = StringBuilder()
                for (char in input) {
                    if (char.isDigit()) {
                        digitsBuilder.append(char)
                    }
                }
                val finalDigits = m.M0(5, digitsBuilder.toString())
                // Haptic feedback fires only when the resulting digits differ from the captured
                // previous value. onValueChange is called on every input, including when nothing
                // changed.
                if (finalDigits != rawDigits) {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                }
                onValueChange.invoke(finalDigits)
                return Unit
            }
            // Same digit filter as branch 16, but for a text field that also needs its selection
            // managed, with an optional length in place of the fixed 5.
            17 -> {
                val length = capturedB as Int?
                val onValueChange = capturedC as Invoke1
                val text = capturedD as MutableState<TextFieldValue>
                val next = arg as TextFieldValue
                val raw = next.text

                val digits = StringBuilder()
                for (char in raw) {
                    if (char.isDigit()) {
                        digits.append(char)
                    }
                }
                var result = digits.toString()
                // A null length leaves the digits as they are; otherwise m.M0 is applied with that
                // length.
                if (length != null) {
                    result = m.M0(length, result)
                }

                // The selection collapses to the end of the new text, so a pasted 4a5 becomes 45
                // with the cursor at index 2. The shared field state is written before the
                // callback runs.
                val newSelection = TextRange(result.length)
                text.value = TextFieldValue(text = result, selection = newSelection)
                onValueChange.invoke(result)
                return Unit
            }
            // Handles a tap on the text. The tap offset is mapped to a character position through
            // the captured layout, and a string annotation tagged click at exactly that position
            // selects whose onClick runs.
            18 -> {
                val annotated = capturedB as AnnotatedString
                val layoutResultState: State<*> = capturedC as MutableState<*>
                val conditions = capturedD as List<*>
                val offset = arg as Offset
                val layoutResult = layoutResultState.value as TextLayoutResult?
                if (layoutResult == null) return Unit

                val position = layoutResult.getOffsetForPosition(offset)
                val annotation = s_2.O0(annotated.getStringAnnotations("click", position, position)) as AnnotatedString.Range<*>?
                if (annotation == null) return Unit

                // The annotation item must be a String. Whether t.V yields an index decides
                // whether handling goes on; a null result ends it.
                val index = t.V(annotation.item as String)
                if (index == null) return Unit
                (s_2.P0(index.toInt(), conditions) as ConditionText?)?.onClick?.invoke()
                return Unit
            }
            19 -> {
                val appBarStack = capturedB as AppBarStack
                val campaign = capturedC as CampaignComponent
                val showEditSave = capturedD as State<*>
                val transparent = Color.Transparent
                val actions = composableLambdaInstance(1141294267, true, LambdaDispatcher(7, campaign, showEditSave))
                val topBar = TopBarModel(navIcon = DefaultShape, actions = actions, containerColor = transparent)
                val handle = appBarStack.push(AppBarConfig(topBar = topBar, showMobileTopBar = true, showBackButton = true))
                return DisposableEffectResult2(handle, 5)
            }
            // Emits one lazy-list item per element of the current items list, using key and
            // content-type helpers built from that list, then may append a loading footer.
            20 -> {
                val state = (capturedB as State<ExploreUiState>)
                val onItemClick = capturedC as Invoke1
                val onItemToggleFavorite = capturedD as Invoke1
                val lazyListScope = (arg as LazyListScope)
                val items = state.value.items
                val key = ComposableLambdaDispatcher(14)
                lazyListScope.items(
                    items.size,
                    ChatItemGetter(key, items, 3),
                    ListItemInvoker(items, 3),
                    composableLambdaInstance(2039820996, true, ItemContent(items, onItemClick, onItemToggleFavorite, 0)),
                )
                // The footer appears only while more items are loading and at least one item is
                // already shown, so an empty list with isLoadingMore set to true gets no footer.
                if (state.value.isLoadingMore && state.value.items.isNotEmpty()) {
                    lazyListScope.item(key = null, contentType = null, content = EventExploreComposables.loadingMoreItem)
                }
                return Unit
            }
            // Same structure as branch 20 for the joined-events state, with the component passed
            // where branch 20 passes the favourite toggle.
            21 -> {
                val state = (capturedB as State<EventJoinedState>)
                val onItemClick = capturedC as Invoke1
                val component = capturedD as EventJoinedComponent
                val lazyListScope = (arg as LazyListScope)
                val items = state.value.items
                val key = ComposableLambdaDispatcher(18)
                lazyListScope.items(
                    items.size,
                    ChatItemGetter(key, items, 4),
                    ListItemInvoker(items, 4),
                    composableLambdaInstance(2039820996, true, ItemContent(items, onItemClick, component, 1)),
                )
                if (state.value.isLoadingMore && state.value.items.isNotEmpty()) {
                    lazyListScope.item(key = null, contentType = null, content = EventJoinedComposables.loadingMoreItem)
                }
                return Unit
            }
            // Unlike the transparent bars of branches 4 and 19, this bar carries the captured
            // title and a back icon built from the component, and it sets showMobileTopBar to
            // false.
            22 -> {
                val appBarStack = capturedB as AppBarStack
                val title = capturedC as String
                val component = capturedD as SentTicketsComponent
                val onBackClick = SentTicketsAction(component, 0)
                val navIcon = BackIcon(onBackClick)
                val topBar = TopBarModel(title = title, navIcon = navIcon)
                val handle = appBarStack.push(AppBarConfig(topBar = topBar, showMobileTopBar = false, showBackButton = true))
                return DisposableEffectResult2(handle, 22)
            }
            // Branches 23 and 24 return to plain forwarding, with arg as a String and as a
            // Throwable respectively.
            23 -> {
                return HttpCacheKt.a(
                    (capturedB as OutgoingContent),
                    (capturedC as Invoke1),
                    (capturedD as Invoke1),
                    (arg as String),
                )
            }
            24 -> {
                return TasksKt.a(
                    (capturedB as TaskListener),
                    (capturedC as Deferred<*>),
                    (capturedD as TaskCallback),
                    (arg as Throwable),
                )
            }
            else -> {
                // Reached for 25 and for any other index not matched above. It mirrors branch 22,
                // with a_2 built from the wallet component supplying the back action.
                val appBarStack = capturedB as AppBarStack
                val title = capturedC as String
                val component = capturedD as WalletComponent
                val onBackClick = a_2(component, 9)
                val navIcon = BackIcon(onBackClick)
                val topBar = TopBarModel(title = title, navIcon = navIcon)
                val handle = appBarStack.push(AppBarConfig(topBar = topBar, showMobileTopBar = false, showBackButton = true))
                return DisposableEffectResult2(handle, 25)
            }
        }
    }
}
