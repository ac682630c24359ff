/*
 * Adapts many separate composable bodies and plain three-argument callbacks onto one Function3,
 * choosing the behavior by an integer kind and casting a single captured value to whatever that
 * behavior needs. Most kinds are composable bodies that take a scope or child, the Composer and a
 * change bitmask, decide whether to run or skip, and emit screens for campaigns, events, login,
 * menus, wallet items, transaction cards and the root navigation stack. A few kinds are plain
 * callbacks that forward their three arguments to upload, mutex, semaphore or wallet code and
 * return that result. Every composable kind must open and close its trace section, replace groups
 * and layout nodes in matching pairs, and read remembered slots in the same order on each pass.
 */
package app.ui.composables2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerKt
import androidx.compose.foundation.pager.PagerStateKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.campaign.factory.ProfileExitEffect
import app.campaign.model.SwitchingLambda
import app.campaign.ui.CampaignContractScreen
import app.compose.helpers.ComposeHelpers
import app.core.navigation.AppBarConfig
import app.core.navigation.AppBarStack
import app.core.navigation.ComponentContextKey
import app.core.navigation.TopBarHost
import app.core.navigation.TopBarModel
import app.event.config.DetailRoute
import app.event.config.EventComponent
import app.event.config.JoinWizardRoute
import app.event.config.TabsComponentRoute
import app.event.config.TicketRoute
import app.event.ui2.EventDetailScreen
import app.event.ui3.EventTabsRow
import app.root.model.RootChildFactory
import app.root.model.RootComponent
import app.theme2.appColors
import app.ui.compose.BranchingThunk
import app.ui.compose.CampaignDetailScreen
import app.ui.compose.ContentLambda
import app.ui.compose.JoinedCampaignDetailScreen
import app.upload.model.Picked
import app.upload.model.UploadComponent
import app.util.formatNumber
import app.wallet.model.TransactionItem
import wallet.parts.AmountWithBadge
import wallet.parts.OneNotCoinToTomanBox
import app.wallet.parts.WalletButtonsRow
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.plus
import com.arkivanov.decompose.extensions.compose.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.velvivio.compose.placeholder.j_2
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import com.zalvazo.notapp.core.presentation.ui.birthdayinput.AnimatableOffsetLambda
import com.zalvazo.notapp.features.campaign.presentation.cancel.ui.CampaignCancelScreen
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignComponent
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignHeaderUiState
import com.zalvazo.notapp.features.campaign.presentation.component.CancelChild
import com.zalvazo.notapp.features.campaign.presentation.component.ContractChild
import com.zalvazo.notapp.features.campaign.presentation.component.DetailChild
import com.zalvazo.notapp.features.campaign.presentation.component.JoinChild
import com.zalvazo.notapp.features.campaign.presentation.component.JoinedDetailChild
import com.zalvazo.notapp.features.campaign.presentation.component.ReelChild
import com.zalvazo.notapp.features.campaign.presentation.component.TabsChild
import com.zalvazo.notapp.features.campaign.presentation.component.UploadChild
import com.zalvazo.notapp.features.campaign.presentation.join.ui.CampaignJoinScreen
import com.zalvazo.notapp.features.campaign.presentation.reel.ui.CampaignReelScreen
import com.zalvazo.notapp.features.campaign.presentation.ui.CampaignDisposableEffect
import com.zalvazo.notapp.features.campaign.presentation.ui.PageChangeEffect
import com.zalvazo.notapp.features.campaign.presentation.ui.ScrollToSelectedPage
import com.zalvazo.notapp.features.campaign.presentation.ui.campaignTabIndex
import com.zalvazo.notapp.features.campaign.presentation.ui.parts.CampaignTabs
import com.zalvazo.notapp.features.campaign.presentation.upload.ui.CampaignUploadScreen
import com.zalvazo.notapp.features.event.presentation.join.ui.EventJoinScreen
import com.zalvazo.notapp.features.event.presentation.ticket.ui.EventTicketScreen
import com.zalvazo.notapp.features.event.presentation.ui.EventDisposableEffect
import com.zalvazo.notapp.features.event.presentation.ui.EventPageChangeEffect
import com.zalvazo.notapp.features.event.presentation.ui.EventScrollToSelectedPage
import com.zalvazo.notapp.features.event.presentation.ui.eventTabIndex
import com.zalvazo.notapp.features.login.presentation.component.LoginComponent
import com.zalvazo.notapp.features.login.presentation.ui.LoginContent
import com.zalvazo.notapp.features.wallet.presentation.component.WalletComponentImpl
import com.zalvazo.notapp.features.wallet.presentation.main.component.WalletMainComponent
import com.zalvazo.notapp.features.wallet.presentation.main.component.WalletMainState
import com.zalvazo.notapp.features.wallet.presentation.main.ui.WalletMainActionFunction
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import not.composeapp.generated.resources.Drawable0_commonMainKt
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.String0_commonMainKt
import not.composeapp.generated.resources.String1_commonMainKt
import org.jetbrains.compose.resources.stringResource

/**
 * One instance carries exactly one captured value and a fixed kind; both are vals, so an instance
 * always runs the same branch. Callers must pair each kind with the captured type its branch casts
 * to, otherwise the cast throws a ClassCastException when the function is invoked.
 */
class ScreenContentLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1, p2 and p3 mean different things per kind: for composable kinds they are the receiver
     * scope or child, the Composer and the change flags; for kind 5 they are three strings; for
     * kinds 11 to 13 they are passed straight through. Composable kinds return Unit, kind 3
     * returns a Modifier, and kinds 11 to 13 return whatever the forwarded call returns.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Read once into a local so each branch casts the same captured value to its own expected
        // type.
        val captured = this.captured
        // Kinds 0 to 13 have their own branches; any other value, including negatives or numbers
        // above 13, falls into the final transaction card branch.
        when (this.kind) {
            // Shows a full-width outlined button with a fixed label whose action is the captured
            // callback; this branch has no skip check, so it emits the button on every invocation.
            0 -> {
                val onRestart = captured as () -> Unit
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = p3 as Int

                // Trace sections are opened only while a trace is being recorded, and the matching
                // traceEventEnd below uses the same check, so start and end stay paired.
                if (isTraceInProgress()) {
                    traceEventStart(
                        1168270650,
                        changed,
                        -1,
                        "com.zalvazo.notapp.features.campaign.presentation.upload.ui.stepblock.ResumeUploadBlock.<anonymous>.<anonymous>.<anonymous> (ResumeUploadBlock.kt:44)"
                    )
                }
                // The two trailing integers are flag words the callee reads alongside its
                // arguments, so adding, removing or reordering arguments means the flags no longer
                // match the call.
                NotOutlinedButtonText(
                    "شروع مجدد",
                    true,
                    Modifier.fillMaxWidth(),
                    onRestart,
                    0,
                    0.0f,
                    null,
                    0.0f,
                    0.0f,
                    composer, 438, 1008
                )
                // Closes the trace section opened above, under the same tracing check.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }

            // Renders the optional action slot of a top bar model inside the bar's row scope.
            1 -> {
                val topBarModel = captured as TopBarModel
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int

                // When the caller has not stated whether the scope changed (bits 1 and 2 both
                // clear), the composer compares it: 4 marks it changed, 2 unchanged. Example:
                // changed 0 with an equal scope becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // The body may be skipped only when the masked flags equal 18 and the low force
                // bit is clear. Example: changed 18 gives 18 and 0x13 = 18, so shouldExecute may
                // skip; changed 19 sets bit 0 and forces the body; changed 20 masks to 16 and the
                // body runs.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2109912617,
                            changed,
                            -1,
                            "com.zalvazo.notapp.core.presentation.appbars.TopBarHost.<anonymous>.<anonymous>.<anonymous> (TopBarHost.kt:93)"
                        )
                    }
                    // actions is nullable; with no actions the branch still opens and closes an
                    // empty group, so the slot layout differs predictably between the two cases.
                    val actions = topBarModel.actions

                    if (actions == null) {
                        composer.startReplaceGroup(-439586676)
                    } else {
                        composer.startReplaceGroup(401461781)
                        // changed and 0xe keeps only the scope's change bits, so the actions
                        // lambda can decide for itself whether to skip.
                        actions.invoke(scope, composer, changed and 0xe)
                    }
                    // Closes whichever of the two groups was opened above; both branches must
                    // reach this call.
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Tells the composer to keep the previously emitted content for this group
                    // when nothing relevant changed.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Hosts the root navigation stack and animates transitions between its screens.
            2 -> {
                val rootComponent = captured as RootComponent
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val changed = p3 as Int

                // Same skip rule on a two-bit mask: changed 16 lets the composer reuse the
                // previous stack, while 17 or 0 forces Children to run again.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1559850092,
                            changed,
                            -1,
                            "com.zalvazo.notapp.features.root.RootContent.<anonymous>.<anonymous> (RootContent.kt:23)"
                        )
                    }
                    // plus combines a fade with a slide, so each stack change both fades and
                    // slides the screens.
                    val animation = stackAnimation(fade() + slide())
                    // Children subscribes to childStack and renders each active child through
                    // RootChildFactory; 3072 and 2 are the flag words for this call's arguments.
                    Children(rootComponent.childStack, null, animation, RootChildFactory, composer, 3072, 2)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Builds a shimmer placeholder modifier around the incoming modifier and returns that
            // modifier instead of Unit, so the caller must use the return value; there is no skip
            // check here.
            3 -> {
                val shape = captured as Shape
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val changed = p3 as Int
                // This group wraps the modifier factory body and is closed just before returning,
                // keeping its slots separate from the caller's.
                composer.startReplaceGroup(-99813110)

                if (isTraceInProgress()) {
                    traceEventStart(
                        -99813110,
                        changed,
                        -1,
                        "com.zalvazo.notapp.core.presentation.ui.shimmerPlaceholder.<anonymous> (ShimmerPlaceholder.kt:16)"
                    )
                }
                // The base placeholder color is a fixed ARGB value; the highlight is white at 45
                // percent alpha.
                val placeholderColor = Color(4283782530L)
                val highlightColor = Color.White.copy(alpha = 0.45f)
                // The animation spec is the value held by a_2.a cast to an infinite repeatable
                // float spec; the cast throws if that value has any other type.
                val animationSpec =
                    com.velvivio.compose.placeholder.a_2.a.value as InfiniteRepeatableSpec<Float>
                // The incoming modifier, base color, captured shape and a j_2 value made from the
                // highlight color and spec are passed to e_2.b, and its result becomes the
                // returned modifier.
                val shimmerModifier = com.velvivio.compose.placeholder.e_2.b(
                    modifier, placeholderColor, shape, j_2(highlightColor, animationSpec)
                )

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // Must close the group opened at the start of this branch before returning, or the
                // composer's group structure is left unbalanced.
                composer.endReplaceGroup()
                return shimmerModifier
            }

            // Renders one child of the campaign navigation stack, picking the screen by the
            // runtime type of the child instance and setting up the app bar for it.
            4 -> {
                val campaignComponent = captured as CampaignComponent
                val created = p1 as Child.Created<*, *>
                val composer = p2 as Composer
                val changed = p3 as Int

                if (isTraceInProgress()) {
                    traceEventStart(
                        -925434591,
                        changed,
                        -1,
                        "com.zalvazo.notapp.features.campaign.presentation.ui.CampaignScreen.<anonymous> (CampaignScreen.kt:45)"
                    )
                }
                // instance is the component wrapped by the Decompose child; only the listed types
                // produce UI.
                val instance = created.instance

                // Each type branch opens its own replace group with a distinct key, so switching
                // from one child type to another discards the old branch's slots instead of
                // reusing them.
                if (instance is DetailChild) {
                    composer.startReplaceGroup(-226711329)

                    // The app bar stack comes from the ComponentContextKey composition local; the
                    // cast assumes an AppBarStack was provided above this composable.
                    val appBarStack = composer.consume(ComponentContextKey) as AppBarStack
                    val title = stringResource(String0_commonMainKt.getCampaign_detail(Res.string), composer, 0)
                    // Uses the non-short-circuit or so every changed and changedInstance call
                    // runs; each one reads and stores a slot, and skipping one would shift the
                    // slots for everything read after it.
                    val titleChanged = composer.changedInstance(appBarStack) or composer.changed(title) or
                        composer.changedInstance(campaignComponent)
                    var titleEffect = composer.rememberedValue()

                    // Rebuilds the remembered effect lambda when the app bar stack, title or
                    // campaign component changes, or on first composition when the slot still
                    // holds Composer.Empty; otherwise the stored lambda is reused.
                    if (titleChanged || titleEffect == Composer.Empty) {
                        titleEffect = CampaignDisposableEffect(appBarStack, title, campaignComponent, 0)
                        composer.updateRememberedValue(titleEffect)
                    }
                    // The effect is keyed on the title only, so it is disposed and run again when
                    // the localized title changes; a newly remembered lambda by itself does not
                    // restart it.
                    DisposableEffect(title, titleEffect as (DisposableEffectScope) -> DisposableEffectResult, composer, 0)

                    val detailChild = instance
                    val detailComponent = detailChild.component
                    val componentChanged = composer.changedInstance(campaignComponent)
                    // The callback is rebuilt when either the child instance or the campaign
                    // component changes, so it never keeps an old child.
                    val callbackChanged = composer.changedInstance(instance) or componentChanged
                    var detailCallback = composer.rememberedValue()

                    if (callbackChanged || detailCallback == Composer.Empty) {
                        // BranchingThunk kind 29 captures both the campaign component and this
                        // detail child; what it does when called lives in BranchingThunk.
                        detailCallback = BranchingThunk(29, campaignComponent, detailChild)
                        composer.updateRememberedValue(detailCallback)
                    }
                    // The detail screen gets the child's component plus the remembered callback.
                    CampaignDetailScreen(detailComponent, detailCallback as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                } else if (instance is ContractChild) {
                    composer.startReplaceGroup(-225813135)

                    val appBarStack = composer.consume(ComponentContextKey) as AppBarStack
                    val stackChanged = composer.changedInstance(appBarStack)
                    var appBarEffect = composer.rememberedValue()

                    if (stackChanged || appBarEffect == Composer.Empty) {
                        // The second argument selects which ProfileExitEffect variant runs; each
                        // child type passes its own value.
                        appBarEffect = ProfileExitEffect(appBarStack, 6)
                        composer.updateRememberedValue(appBarEffect)
                    }
                    // Keyed on Unit, so the effect runs once when this branch enters composition
                    // and is disposed when it leaves.
                    DisposableEffect(Unit, appBarEffect as (DisposableEffectScope) -> DisposableEffectResult, composer, 6)
                    CampaignContractScreen(instance.component, null, composer, 0)
                    composer.endReplaceGroup()
                } else if (instance is JoinedDetailChild) {
                    composer.startReplaceGroup(-225235884)

                    val appBarStack = composer.consume(ComponentContextKey) as AppBarStack
                    val title = stringResource(String0_commonMainKt.getCampaign_detail(Res.string), composer, 0)
                    val titleChanged = composer.changedInstance(appBarStack) or composer.changed(title) or
                        composer.changedInstance(campaignComponent)
                    var titleEffect = composer.rememberedValue()

                    if (titleChanged || titleEffect == Composer.Empty) {
                        titleEffect = CampaignDisposableEffect(appBarStack, title, campaignComponent, 1)
                        composer.updateRememberedValue(titleEffect)
                    }
                    DisposableEffect(title, titleEffect as (DisposableEffectScope) -> DisposableEffectResult, composer, 0)
                    JoinedCampaignDetailScreen(instance.component, composer, 0)
                    composer.endReplaceGroup()
                } else if (instance is TabsChild) {
                    composer.startReplaceGroup(-224303249)

                    val tabsComponent = instance.component
                    // subscribeAsState turns the component's observable selected index into
                    // Compose State, so reading .value below recomposes this branch when the index
                    // changes.
                    val selectedIndex = subscribeAsState(tabsComponent.selectedIndex, null, composer, 0, 1)
                    val headerState = subscribeAsState(campaignComponent.headerState, null, composer, 0, 1)
                    val appBarStack = composer.consume(ComponentContextKey) as AppBarStack
                    // Both header fields are read from the same state value and become keys of the
                    // effect below.
                    val userName = (headerState.value as CampaignHeaderUiState).userName
                    val userImageUrl = (headerState.value as CampaignHeaderUiState).userImageUrl
                    // composer.changed(headerState) compares the State holder, not its current
                    // value; the header values themselves act as effect keys further down.
                    val headerChanged = composer.changedInstance(appBarStack) or composer.changed(headerState) or
                        composer.changedInstance(campaignComponent)
                    var headerEffect = composer.rememberedValue()

                    if (headerChanged || headerEffect == Composer.Empty) {
                        // SwitchingLambda kind 19 receives the state holder rather than the values
                        // read above.
                        headerEffect = SwitchingLambda(appBarStack, campaignComponent, headerState, 19)
                        composer.updateRememberedValue(headerEffect)
                    }
                    // Keyed on user name and image URL, so the header effect is disposed and run
                    // again whenever either value changes, for example when the image URL arrives
                    // after the name.
                    DisposableEffect(
                        userName, userImageUrl, headerEffect as (DisposableEffectScope) -> DisposableEffectResult, composer, 0
                    )
                    // campaignTabIndex derives the pager's first page from the selection state;
                    // rememberPagerState uses it only when the pager state is first created.
                    val initialPage = campaignTabIndex(selectedIndex)
                    // The page count lambda is remembered with no keys, so it is created once per
                    // entry into this branch and never rebuilt.
                    var pageCount = composer.rememberedValue()

                    if (pageCount == Composer.Empty) {
                        pageCount = coil3.disk.a_2(19)
                        composer.updateRememberedValue(pageCount)
                    }
                    // The 0.0f is the initial page offset fraction; 384 and 2 are the flag words
                    // for this call.
                    val pagerState = PagerStateKt.rememberPagerState(
                        initialPage, 0.0f, pageCount as () -> Int, composer, 384, 2
                    )
                    var scopeHolder = composer.rememberedValue()
                    if (scopeHolder == Composer.Empty) {
                        scopeHolder = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                        composer.updateRememberedValue(scopeHolder)
                    }
                    val coroutineScope = scopeHolder as CoroutineScope
                    // One Boolean state, starting false, is remembered once and handed to both
                    // launched effects below, so they share the same flag for the life of this
                    // branch.
                    var syncingHolder = composer.rememberedValue()
                    if (syncingHolder == Composer.Empty) {
                        syncingHolder = mutableStateOf(false)
                        composer.updateRememberedValue(syncingHolder)
                    }
                    val syncing = syncingHolder as MutableState<Boolean>
                    // The selected index as an Int keys the scroll effect, so a new selection
                    // cancels the running scroll coroutine and starts another.
                    val selectedKey: Int = (selectedIndex.value as Number).toInt()
                    val scrollChanged = composer.changed(pagerState) or composer.changed(selectedIndex)
                    var scrollEffect = composer.rememberedValue()
                    if (scrollChanged || scrollEffect == Composer.Empty) {
                        // Rebuilt when the pager state or the selection holder changes; receives
                        // the pager state, the shared flag and the selection state.
                        scrollEffect = ScrollToSelectedPage(pagerState, syncing, selectedIndex, null)
                        composer.updateRememberedValue(scrollEffect)
                    }
                    // LaunchedEffect cancels and restarts its coroutine whenever selectedKey
                    // differs from the previous composition; an unchanged index leaves it running.
                    EffectsKt.LaunchedEffect(
                        selectedKey, scrollEffect as Function2<CoroutineScope, Continuation<Unit>, Any?>, composer, 0
                    )
                    val pageChanged = composer.changed(pagerState) or composer.changed(selectedIndex) or
                        composer.changedInstance(tabsComponent)
                    var pageEffect = composer.rememberedValue()
                    if (pageChanged || pageEffect == Composer.Empty) {
                        // The only effect here that also receives the tabs component; rebuilt when
                        // the pager state, selection holder or tabs component changes.
                        pageEffect = PageChangeEffect(pagerState, syncing, tabsComponent, selectedIndex, null)
                        composer.updateRememberedValue(pageEffect)
                    }
                    // Keyed on pagerState, so this coroutine keeps running across selection
                    // changes and restarts only if a different pager state is produced.
                    EffectsKt.LaunchedEffect(
                        pagerState, pageEffect as Function2<CoroutineScope, Continuation<Unit>, Any?>, composer, 0
                    )
                    val companion = Modifier
                    val modifier = companion.fillMaxSize()
                    // The following steps lay out a Column inline: a measure policy with top
                    // arrangement and start alignment, then a layout node that the tab row and
                    // pager are emitted into.
                    val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // The composite key hash identifies this node's position in the composition;
                    // it is read before the node starts and written to the node below.
                    val hashCode = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
                    val companion2 = ComposeUiNode
                    val constructor = companion2.Constructor
                    // Layout nodes need an applier; when there is none, invalidApplier fails
                    // instead of emitting a node.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first composition a new node is created; on later passes the existing
                    // node is reused, and endNode below must close it either way.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Writes the measure policy and composition locals through ComposeHelpers,
                    // then sets the materialized modifier together with the key hash on the node.
                    val nodeComposer = Updater.constructor_impl(composer)
                    ComposeHelpers.setMeasurePolicyAndLocals(
                        companion2, nodeComposer, policy, nodeComposer, currentCompositionLocalMap
                    )
                    Updater.set_impl_2(
                        nodeComposer,
                        materialized,
                        ComposeHelpers.applyCompositeKeyHash(companion2, nodeComposer, hashCode, nodeComposer)
                    )
                    // Fixed indicator color passed to the tab row.
                    val indicatorColor = Color(4286923263L)
                    val string1 = Res.string
                    // Two localized titles, loaded from string resources on each composition and
                    // passed to the tab row in this order.
                    val tabTitles = listOf(
                        stringResource(String1_commonMainKt.getCampaign_tab_all(string1), composer, 0),
                        stringResource(String1_commonMainKt.getCampaign_tab_mine(string1), composer, 0)
                    )
                    val tabsModifier = companion.padding(horizontal = 24.dp)
                    // Read from State, so a change to the selection recomposes this tab row with
                    // the new index.
                    val currentIndex = (selectedIndex.value as Number).toInt()
                    val selectChanged = composer.changed(selectedIndex) or composer.changedInstance(tabsComponent)
                    var onTabSelected = composer.rememberedValue()

                    // AnimatableOffsetLambda kind 5 captures the tabs component and the selection
                    // state and is rebuilt when either changes.
                    if (selectChanged || onTabSelected == Composer.Empty) {
                        onTabSelected = AnimatableOffsetLambda(5, tabsComponent, selectedIndex)
                        composer.updateRememberedValue(onTabSelected)
                    }
                    // 27648 is the flag word describing the change state of the five arguments to
                    // CampaignTabs.
                    CampaignTabs(
                        currentIndex, onTabSelected as (Int) -> Unit, tabTitles, tabsModifier, indicatorColor, composer, 27648
                    )

                    // The pager fills the rest of the column; each page is drawn by ContentLambda
                    // kind 2 with the tabs and campaign components, wrapped by
                    // rememberComposableLambda so the same lambda object is kept across
                    // recompositions.
                    PagerKt.HorizontalPager(
                        pagerState, companion.fillMaxSize(), null, null, 0, 0.0f, null, null,
                        false, false, null, null, null, null,
                        ComposableLambdaKt.rememberComposableLambda(
                            -1660562933, true, ContentLambda(2, tabsComponent, campaignComponent), composer, 54
                        ),
                        composer, 48, 24576, 16380
                    )
                    // Closes the Column node before its replace group; reversing these two calls
                    // would unbalance the composer.
                    composer.endNode()
                    composer.endReplaceGroup()
                } else if (instance is JoinChild) {
                    composer.startReplaceGroup(-219765345)

                    val appBarStack = composer.consume(ComponentContextKey) as AppBarStack
                    val stackChanged = composer.changedInstance(appBarStack)
                    var appBarEffect = composer.rememberedValue()

                    if (stackChanged || appBarEffect == Composer.Empty) {
                        appBarEffect = ProfileExitEffect(appBarStack, 2)
                        composer.updateRememberedValue(appBarEffect)
                    }
                    DisposableEffect(Unit, appBarEffect as (DisposableEffectScope) -> DisposableEffectResult, composer, 6)
                    CampaignJoinScreen(instance.component, composer, 0)
                    composer.endReplaceGroup()
                } else if (instance is CancelChild) {
                    composer.startReplaceGroup(-219146337)

                    val appBarStack = composer.consume(ComponentContextKey) as AppBarStack
                    val stackChanged = composer.changedInstance(appBarStack)
                    var appBarEffect = composer.rememberedValue()

                    if (stackChanged || appBarEffect == Composer.Empty) {
                        appBarEffect = ProfileExitEffect(appBarStack, 3)
                        composer.updateRememberedValue(appBarEffect)
                    }
                    DisposableEffect(Unit, appBarEffect as (DisposableEffectScope) -> DisposableEffectResult, composer, 6)
                    CampaignCancelScreen(instance.component, composer, 0)
                    composer.endReplaceGroup()
                } else if (instance is ReelChild) {
                    composer.startReplaceGroup(-218529375)
                    val appBarStack = composer.consume(ComponentContextKey) as AppBarStack
                    val stackChanged = composer.changedInstance(appBarStack)
                    var appBarEffect = composer.rememberedValue()
                    if (stackChanged || appBarEffect == Composer.Empty) {
                        appBarEffect = ProfileExitEffect(appBarStack, 4)
                        composer.updateRememberedValue(appBarEffect)
                    }
                    DisposableEffect(Unit, appBarEffect as (DisposableEffectScope) -> DisposableEffectResult, composer, 6)
                    CampaignReelScreen(instance.component, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    // Upload is tested last and uses ProfileExitEffect variant 5.
                    if (instance is UploadChild) {
                        composer.startReplaceGroup(-217907298)
                        val appBarStack = composer.consume(ComponentContextKey) as AppBarStack
                        val stackChanged = composer.changedInstance(appBarStack)
                        var appBarEffect = composer.rememberedValue()
                        if (stackChanged || appBarEffect == Composer.Empty) {
                            appBarEffect = ProfileExitEffect(appBarStack, 5)
                            composer.updateRememberedValue(appBarEffect)
                        }
                        DisposableEffect(Unit, appBarEffect as (DisposableEffectScope) -> DisposableEffectResult, composer, 6)
                        CampaignUploadScreen(instance.component, composer, 0)
                    } else {
                        // An unknown child type opens an empty group with its own key so the
                        // shared endReplaceGroup below still has a group to close.
                        composer.startReplaceGroup(-229339199)
                    }
                    // Shared close for both the upload group and the empty group.
                    composer.endReplaceGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }

            // A plain callback, not composable: the three strings name, mime and locator are
            // wrapped in a Picked intent and handed to the upload component, and the result is
            // Unit.
            5 -> {
                val uploadComponent = captured as UploadComponent
                val name = p1 as String
                val mime = p2 as String
                val locator = p3 as String

                uploadComponent.onIntent(Picked(name, mime, locator))
                return Unit
            }

            // Event-stack counterpart of the campaign branch: detail, ticket and join routes plus
            // a tab host, each selected by the child instance's type.
            6 -> {
                val eventComponent = captured as EventComponent
                val created = p1 as Child.Created<*, *>
                val composer = p2 as Composer
                val changed = p3 as Int

                if (isTraceInProgress()) {
                    traceEventStart(
                        194344181,
                        changed,
                        -1,
                        "com.zalvazo.notapp.features.event.presentation.ui.EventScreen.<anonymous> (EventScreen.kt:45)"
                    )
                }
                val instance = created.instance
                // The detail route sets a title effect keyed on its localized title, passing
                // variant 0 to EventDisposableEffect.
                if (instance is DetailRoute) {
                    composer.startReplaceGroup(91689944)
                    val appBarStack = composer.consume(ComponentContextKey) as AppBarStack
                    val title = stringResource(String1_commonMainKt.getEvent_detail(Res.string), composer, 0)
                    val titleChanged = composer.changedInstance(appBarStack) or composer.changed(title) or
                        composer.changedInstance(eventComponent)
                    var titleEffect = composer.rememberedValue()
                    if (titleChanged || titleEffect == Composer.Empty) {
                        titleEffect = EventDisposableEffect(appBarStack, title, eventComponent, 0)
                        composer.updateRememberedValue(titleEffect)
                    }
                    DisposableEffect(title, titleEffect as (DisposableEffectScope) -> DisposableEffectResult, composer, 0)
                    EventDetailScreen(instance.component, composer, 0)
                    composer.endReplaceGroup()
                } else if (instance is TicketRoute) {
                    composer.startReplaceGroup(92445476)
                    val appBarStack = composer.consume(ComponentContextKey) as AppBarStack
                    val title = stringResource(String1_commonMainKt.getEvent_ticket(Res.string), composer, 0)
                    val titleChanged = composer.changedInstance(appBarStack) or composer.changed(title) or
                        composer.changedInstance(eventComponent)
                    var titleEffect = composer.rememberedValue()
                    if (titleChanged || titleEffect == Composer.Empty) {
                        titleEffect = EventDisposableEffect(appBarStack, title, eventComponent, 1)
                        composer.updateRememberedValue(titleEffect)
                    }
                    DisposableEffect(title, titleEffect as (DisposableEffectScope) -> DisposableEffectResult, composer, 0)
                    EventTicketScreen(instance.component, composer, 0)
                    composer.endReplaceGroup()
                } else if (instance is JoinWizardRoute) {
                    composer.startReplaceGroup(93186624)
                    val appBarStack = composer.consume(ComponentContextKey) as AppBarStack
                    val stackChanged = composer.changedInstance(appBarStack)
                    var appBarEffect = composer.rememberedValue()
                    if (stackChanged || appBarEffect == Composer.Empty) {
                        appBarEffect = ProfileExitEffect(appBarStack, 7)
                        composer.updateRememberedValue(appBarEffect)
                    }
                    DisposableEffect(Unit, appBarEffect as (DisposableEffectScope) -> DisposableEffectResult, composer, 6)
                    EventJoinScreen(instance.component, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    // Unlike the campaign tab host, this one has no header effect and no coroutine
                    // scope; it still keeps a shared syncing flag and both launched effects.
                    if (instance is TabsComponentRoute) {
                        composer.startReplaceGroup(93779127)
                        val tabsComponent = instance.component
                        val selectedIndex = subscribeAsState(tabsComponent.selectedIndex, null, composer, 0, 1)
                        // eventTabIndex derives the pager's first page from the selection state.
                        val initialPage = eventTabIndex(selectedIndex)
                        var pageCount = composer.rememberedValue()
                        if (pageCount == Composer.Empty) {
                            pageCount = coil3.disk.a_2(19)
                            composer.updateRememberedValue(pageCount)
                        }
                        val pagerState = PagerStateKt.rememberPagerState(
                            initialPage, 0.0f, pageCount as () -> Int, composer, 384, 2
                        )
                        // Same shared Boolean state as the campaign tab host, remembered once and
                        // passed to both effects.
                        var syncingHolder = composer.rememberedValue()
                        if (syncingHolder == Composer.Empty) {
                            syncingHolder = mutableStateOf(false)
                            composer.updateRememberedValue(syncingHolder)
                        }
                        val syncing = syncingHolder as MutableState<Boolean>
                        val selectedKey: Int = (selectedIndex.value as Number).toInt()
                        val scrollChanged = composer.changed(pagerState) or composer.changed(selectedIndex)
                        var scrollEffect = composer.rememberedValue()
                        if (scrollChanged || scrollEffect == Composer.Empty) {
                            scrollEffect = EventScrollToSelectedPage(pagerState, syncing, selectedIndex, null)
                            composer.updateRememberedValue(scrollEffect)
                        }
                        // Restarts on each new selected index, like the campaign scroll effect.
                        EffectsKt.LaunchedEffect(
                            selectedKey, scrollEffect as Function2<CoroutineScope, Continuation<Unit>, Any?>, composer, 0
                        )
                        val pageChanged = composer.changed(pagerState) or composer.changed(selectedIndex) or
                            composer.changedInstance(tabsComponent)
                        var pageEffect = composer.rememberedValue()
                        if (pageChanged || pageEffect == Composer.Empty) {
                            pageEffect = EventPageChangeEffect(pagerState, syncing, tabsComponent, selectedIndex, null)
                            composer.updateRememberedValue(pageEffect)
                        }
                        // Keyed on the pager state, so it lives as long as that pager state
                        // instance.
                        EffectsKt.LaunchedEffect(
                            pagerState, pageEffect as Function2<CoroutineScope, Continuation<Unit>, Any?>, composer, 0
                        )
                        val companion = Modifier
                        val modifier = companion.fillMaxSize()
                        val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                        val hashCode = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                        val currentCompositionLocalMap = composer.currentCompositionLocalMap
                        val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
                        val companion2 = ComposeUiNode
                        val constructor = companion2.Constructor
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        val nodeComposer = Updater.constructor_impl(composer)
                        ComposeHelpers.setMeasurePolicyAndLocals(
                            companion2, nodeComposer, policy, nodeComposer, currentCompositionLocalMap
                        )
                        Updater.set_impl_2(
                            nodeComposer,
                            materialized,
                            ComposeHelpers.applyCompositeKeyHash(companion2, nodeComposer, hashCode, nodeComposer)
                        )
                        val indicatorColor = Color(4286923263L)
                        val string1 = Res.string
                        val tabTitles = listOf(
                            stringResource(String1_commonMainKt.getEvent_tab_all(string1), composer, 0),
                            stringResource(String1_commonMainKt.getEvent_tab_mine(string1), composer, 0)
                        )
                        val tabsModifier = companion.padding(horizontal = 24.dp)
                        val currentIndex = (selectedIndex.value as Number).toInt()
                        val selectChanged = composer.changed(selectedIndex) or composer.changedInstance(tabsComponent)
                        var onTabSelected = composer.rememberedValue()
                        if (selectChanged || onTabSelected == Composer.Empty) {
                            onTabSelected = AnimatableOffsetLambda(6, tabsComponent, selectedIndex)
                            composer.updateRememberedValue(onTabSelected)
                        }
                        // Same argument pattern as the campaign tab row, built from the event tab
                        // titles and AnimatableOffsetLambda kind 6.
                        EventTabsRow(
                            currentIndex,
                            onTabSelected as (Int) -> Unit,
                            tabTitles,
                            tabsModifier,
                            indicatorColor,
                            composer, 27648
                        )
                        // Pages come from ContentLambda kind 3 with the tabs and event components.
                        PagerKt.HorizontalPager(
                            pagerState, companion.fillMaxSize(), null, null, 0, 0.0f, null, null,
                            false, false, null, null, null, null,
                            ComposableLambdaKt.rememberComposableLambda(
                                318560479, true,
                                ContentLambda(3, tabsComponent, eventComponent), composer, 54
                            ),
                            composer, 48, 24576, 16380
                        )
                        // Closes the Column before the shared endReplaceGroup; the unknown-route
                        // branch emits no node, so it has no endNode.
                        composer.endNode()
                    } else {
                        // Unknown route types get an empty group so the closing endReplaceGroup
                        // below always has a group to close.
                        composer.startReplaceGroup(89122989)
                    }
                    composer.endReplaceGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }

            // Draws LoginContent for the captured login component inside an animated visibility
            // scope, with no skip check.
            7 -> {
                val loginComponent = captured as LoginComponent
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (isTraceInProgress()) {
                    traceEventStart(
                        -1047905604,
                        changed,
                        -1,
                        "com.zalvazo.notapp.features.login.presentation.ui.LoginScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LoginScreen.kt:81)"
                    )
                }
                LoginContent(loginComponent, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }

            // Menu screen's top bar slot: renders TopBarHost for the captured config's topBar,
            // with no skip check.
            8 -> {
                val appBarConfig = captured as AppBarConfig
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (isTraceInProgress()) {
                    traceEventStart(
                        -632288031,
                        changed,
                        -1,
                        "com.zalvazo.notapp.features.mainmenu.presentation.ui.MainMenuScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainMenuScreen.kt:180)"
                    )
                }
                TopBarHost(appBarConfig.topBar, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }

            // Wallet list item that renders OneNotCoinToTomanBox from the rate in the current
            // wallet state.
            9 -> {
                val state = captured as State<*>
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int

                // changed 16 may be skipped; 17 sets the force bit and 0 lacks bit 4, so both run
                // the body.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            965679205,
                            changed,
                            -1,
                            "com.zalvazo.notapp.features.wallet.presentation.main.ui.WalletMainScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WalletMainScreen.kt:102)"
                        )
                    }
                    val modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)
                    // Reading state.value here makes the item recompose when the wallet state
                    // changes; the cast throws if the state holds anything but WalletMainState.
                    val rate = (state.value as WalletMainState).rate

                    // A null rate is passed as 0.0, so the box still renders before a rate is
                    // known.
                    OneNotCoinToTomanBox(
                        modifier,
                        rate ?: 0.0,
                        0.0f,
                        0L,
                        0L,
                        composer, 6, 28
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Wallet list item with a row of two buttons, each bound to a remembered
            // WalletMainActionFunction.
            10 -> {
                val walletComponent = captured as WalletMainComponent
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1946429987,
                            changed,
                            -1,
                            "com.zalvazo.notapp.features.wallet.presentation.main.ui.WalletMainScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WalletMainScreen.kt:109)"
                        )
                    }
                    val modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)

                    // Both actions are keyed on the same component but occupy separate remembered
                    // slots, read in this order; variant 1 is stored first and variant 2 second.
                    val primaryChanged = composer.changedInstance(walletComponent)
                    var primaryAction = composer.rememberedValue()

                    if (primaryChanged || primaryAction == Composer.Empty) {
                        primaryAction = WalletMainActionFunction(walletComponent, 1)
                        composer.updateRememberedValue(primaryAction)
                    }
                    val onPrimary = primaryAction as () -> Unit

                    val secondaryChanged = composer.changedInstance(walletComponent)
                    var secondaryAction = composer.rememberedValue()

                    if (secondaryChanged || secondaryAction == Composer.Empty) {
                        secondaryAction = WalletMainActionFunction(walletComponent, 2)
                        composer.updateRememberedValue(secondaryAction)
                    }
                    // Argument order follows WalletButtonsRow's own signature: flag 6, composer,
                    // modifier, then the two actions.
                    WalletButtonsRow(6, composer, modifier, onPrimary, secondaryAction as () -> Unit)

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Forwards the captured mutex, the select instance and the two remaining arguments to
            // MutexImpl.c and returns its result unchanged.
            11 -> {
                return MutexImpl.c(captured as MutexImpl, p1 as SelectInstance<*>, p2, p3)
            }

            // Forwards the captured instance, a Throwable, Unit and a coroutine context to
            // SemaphoreAndMutexImpl.a; the casts throw if callers pass other types.
            12 -> {
                return SemaphoreAndMutexImpl.a(
                    captured as SemaphoreAndMutexImpl, p1 as Throwable, p2 as Unit, p3 as CoroutineContext
                )
            }

            // Forwards nullable Int, Double and Double values to
            // WalletComponentImpl.updateWalletState for the captured component and returns its
            // result; nulls pass through as they are.
            13 -> {
                return WalletComponentImpl.updateWalletState(
                    captured as WalletComponentImpl, p1 as Int?, p2 as Double?, p3 as Double?
                )
            }

            else -> {
                // Transaction card: a full-width row with the user name and optional subtitle at
                // the start and a status badge with the amount at the end.
                val transaction = captured as TransactionItem
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val changed = p3 as Int

                // Same skip rule as the wallet list items: changed 16 may be skipped, while 17 or
                // any value without bit 4 forces the body to run.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1986742649,
                            changed,
                            -1,
                            "com.zalvazo.notapp.features.wallet.presentation.ui.parts.TransactionCard.<anonymous> (TransactionCard.kt:40)"
                        )
                    }
                    val companion = Modifier
                    val modifier = companion.fillMaxWidth().padding(horizontal = 24.dp)
                    val arrangement = Arrangement
                    val spaceBetween = arrangement.SpaceBetween
                    val alignment = Alignment
                    // SpaceBetween with vertical centering places the text column and the badge at
                    // opposite ends of the row; 54 is the flag word.
                    val policy = RowKt.rowMeasurePolicy(spaceBetween, alignment.CenterVertically, composer, 54)

                    val hashCode = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap

                    val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
                    val companion2 = ComposeUiNode
                    val constructor = companion2.Constructor

                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // Outer row node; its matching endNode is the last one in this branch.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val rowComposer = Updater.constructor_impl(composer)

                    ComposeHelpers.setMeasurePolicyAndLocals(
                        companion2, rowComposer, policy, rowComposer, currentCompositionLocalMap
                    )
                    Updater.set_impl_2(
                        rowComposer,
                        materialized,
                        ComposeHelpers.applyCompositeKeyHash(companion2, rowComposer, hashCode, rowComposer)
                    )
                    // An inner Column with top arrangement and start alignment, emitted as a child
                    // of the row with the plain Modifier.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.Top, alignment.Start, composer, 0)

                    val columnHashCode = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnModifier = ComposedModifierKt.materializeModifier(composer, companion)
                    val columnConstructor = companion2.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    val columnComposer = Updater.constructor_impl(composer)

                    ComposeHelpers.setMeasurePolicyAndLocals(
                        companion2, columnComposer, columnPolicy, columnComposer, columnLocalMap
                    )
                    Updater.set_impl_2(
                        columnComposer,
                        columnModifier,
                        ComposeHelpers.applyCompositeKeyHash(companion2, columnComposer, columnHashCode, columnComposer)
                    )
                    // The title is capped at 124 dp wide; longer names are cut by the single-line
                    // ellipsis settings below.
                    val titleModifier = companion.widthIn(max = 124.dp)
                    val userName = transaction.userName
                    val amount = transaction.amount
                    // A null user name is shown as an empty title instead of skipping the Text.
                    val title = userName ?: ""
                    val theme = MaterialTheme
                    val stableFlags = MaterialTheme.`$stable`
                    // Colors come from the app theme extension and typography from MaterialTheme
                    // for the current composition.
                    val textColor = AppColors.colors(theme, composer, stableFlags).textPrimary
                    val titleMedium = theme.getTypography(composer, stableFlags).titleMedium

                    // One line with TextOverflow.Ellipsis; 48, 24960 and 110584 are the flag words
                    // for this long argument list.
                    TextKt.Text_Nvy7gAk(
                        title, titleModifier, textColor, null, 0L, null, null, null, 0L,
                        null, null, 0L, TextOverflow.Ellipsis,
                        false, 1, 0, null, titleMedium, composer, 48, 24960, 110584
                    )

                    // The group keys for the null and non-null cases differ, so adding or removing
                    // a subtitle swaps groups instead of patching one.
                    val subtitleValue = transaction.subtitleValue
                    if (subtitleValue == null) {
                        composer.startReplaceGroup(697010023)
                    } else {
                        composer.startReplaceGroup(697010024)
                        // The value is converted to Long before formatNumber, so any fraction is
                        // dropped; if it is a Double, 1234.9 becomes 1234.
                        val subtitle = formatNumber(subtitleValue.toLong())
                        // The subtitle uses the primary text color at 75 percent alpha with
                        // bodySmall typography.
                        val subtitleColor = AppColors.colors(theme, composer, stableFlags).textPrimary.copy(alpha = 0.75f)
                        val bodySmall = theme.getTypography(composer, stableFlags).bodySmall
                        TextKt.Text_Nvy7gAk(
                            subtitle, null, subtitleColor, null, 0L, null,
                            null, null, 0L, null, null, 0L,
                            TextOverflow.Ellipsis, false, 1, 0, null, bodySmall, composer, 0, 24960, 110586
                        )
                    }
                    // Closes the subtitle group in either case.
                    composer.endReplaceGroup()
                    // Closes the inner Column, so the status badge below is its sibling inside the
                    // row.
                    composer.endNode()
                    val status = transaction.status
                    // Kotlin's lowercase uses invariant rules, so ACCEPTED or Pending reach the
                    // same branches as their lowercase forms; a null status shows no badge.
                    val normalizedStatus = status?.lowercase()
                    if (normalizedStatus != null) {
                        // The hash comparison narrows the candidates and the exact string
                        // comparison then confirms the match, so a different string with the same
                        // hash still shows no badge.
                        val statusHash = normalizedStatus.hashCode()
                        if (statusHash != -2146525273) {
                            if (statusHash != -682587753) {
                                if (statusHash == -608496514) {
                                    // A rejected status shows the amount with the close-circle
                                    // drawable; a null amount is shown as 0.
                                    if (normalizedStatus == "rejected") {
                                        composer.startReplaceGroup(-283080514)
                                        AmountWithBadge(
                                            amount ?: 0, Drawable0_commonMainKt.getClose_circle(Res.drawable), null,
                                            composer, 0
                                        )
                                    } else {
                                        // Any status other than the three known values opens the
                                        // same empty group key, so neither badge nor amount is
                                        // drawn.
                                        composer.startReplaceGroup(-286292393)
                                    }
                                    composer.endReplaceGroup()
                                } else {
                                    composer.startReplaceGroup(-286292393)
                                    composer.endReplaceGroup()
                                }
                            } else if (normalizedStatus == "pending") {
                                // A pending status shows the amount with the pending drawable.
                                composer.startReplaceGroup(-283290973)
                                AmountWithBadge(
                                    amount ?: 0, Drawable0_commonMainKt.getPending(Res.drawable), null,
                                    composer, 0
                                )
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(-286292393)
                                composer.endReplaceGroup()
                            }
                        } else {
                            // An accepted status shows the amount with the tick-circle drawable.
                            if (normalizedStatus == "accepted") {
                                composer.startReplaceGroup(-283504129)
                                AmountWithBadge(
                                    amount ?: 0, Drawable0_commonMainKt.getTick_circle(Res.drawable), null,
                                    composer, 0
                                )
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(-286292393)
                                composer.endReplaceGroup()
                            }
                        }
                    } else {
                        // A null status takes the same empty group as an unknown one.
                        composer.startReplaceGroup(-286292393)
                        composer.endReplaceGroup()
                    }
                    // Closes the outer row opened for this card.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // A skipped card keeps its previous content.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
