/*
 * Renders one of four Compose UI bodies, picked by an integer kind tag and fed by five untyped
 * slots that the constructors fill and the content lambda casts back. Kind 0 is a column with a
 * filled and an outlined button. Kind 1 is a video surface. Kind 2 routes a navigation child to
 * one of several main-menu screens. Any other kind, such as the 3 set by the internal constructor,
 * is a right-to-left buy sheet. A caller builds an instance with the constructor matching its kind
 * and then calls invoke with a Composer and change flags, which runs the chosen body in place.
 */
package app.event.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import app.core.navigation.AppBarConfig
import app.core.navigation.AppBarStack
import app.focus.ClearFocusAction
import app.functions2.Invoke1
import app.functions2.Invoke3
import app.mainmenu.slotconfig.ChildConfig
import app.mainmenu.slotconfig.EventConfig
import app.mainmenu.slotconfig.InviteConfig
import app.mainmenu.slotconfig.LoadingMenuItem
import app.mainmenu.slotconfig.MainMenuComponent
import app.mainmenu.slotconfig.NotingConfig
import app.mainmenu.slotconfig.PatoghConfig
import app.mainmenu.slotconfig.SentTicketsConfig
import app.mainmenu.slotconfig.TicketsConfig
import app.theme2.appColors

import com.arkivanov.decompose.Child
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import com.zalvazo.notapp.core.presentation.ui.BottomBarTab
import com.zalvazo.notapp.core.presentation.ui.chat.bubbles.BubbleCounterAction
import com.zalvazo.notapp.core.presentation.ui.chat.bubbles.readIntState
import com.zalvazo.notapp.core.video.playback.PlayerListener
import com.zalvazo.notapp.core.video.playback.VideoPlayerState
import com.zalvazo.notapp.core.video.playback.ui.NotVideoSurface
import com.zalvazo.notapp.features.campaign.presentation.upload.component.UploadVideoAnimations
import com.zalvazo.notapp.features.event.presentation.ui.EventScreen
import com.zalvazo.notapp.features.invite.presentation.enter.ui.EnterInviteCodeScreen
import com.zalvazo.notapp.features.mainmenu.presentation.ui.DisposableEffectLambda
import com.zalvazo.notapp.features.mainmenu.presentation.ui.SearchEffectLambda
import com.zalvazo.notapp.features.patogh.presentation.ui.PatoghScreen
import com.zalvazo.notapp.features.tickets.presentation.senttickets.ui.SentTicketsScreen
import com.zalvazo.notapp.features.tickets.presentation.ui.TicketsScreen
import com.zalvazo.notapp.features.wallet.presentation.buy.component.BuyNotCoinComponent
import com.zalvazo.notapp.features.wallet.presentation.buy.ui.BuySheetContent as BuyCoinUiState
import com.zalvazo.notapp.features.wallet.presentation.buy.ui.BuySheetContentLambda

import ralvaLix.NotingScreen

import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.event
import not.composeapp.generated.resources.noting_center
import not.composeapp.generated.resources.patogh

import org.jetbrains.compose.resources.stringResource

/**
 * The slots are untyped, so each kind's meaning for first through fifth lives only in its
 * constructor and in the matching branch of content. A value of the wrong type in a slot fails
 * with a cast exception at composition time, not here.
 */
class BranchingComposable private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) : Invoke3 {

    /**
     * Builds the buy-sheet kind. The arguments are reordered into the slots, so isBuyEnabled lands
     * in first, buyCoinUiState in second, clearFocusOnPress in third, onBuyClick in fourth and
     * contentAlpha in fifth. The else branch reads them back in that layout.
     */
    internal constructor(
        clearFocusOnPress: FocusManager,
        buyCoinUiState: BuyCoinUiState,
        onBuyClick: BuyNotCoinComponent,
        isBuyEnabled: String,
        contentAlpha: State<*>,
    ) : this(3, isBuyEnabled, buyCoinUiState, clearFocusOnPress, onBuyClick, contentAlpha)

    /**
     * Takes the kind last and passes the slots through unchanged. It serves the video and menu
     * kinds, where the third slot holds a State: the fullscreen MutableState for kind 1 and the
     * selected tab for kind 2.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: State<*>,
        fourth: Any?,
        fifth: Any?,
        kind: Int,
    ) : this(kind, first, second, third, fourth, fifth)

    /**
     * Builds the two-button kind. The second label comes in as the fourth parameter but is stored
     * in the second slot, and the focus manager in the third, which is the layout that branch 0
     * expects.
     */
    constructor(
        one: String,
        clearFocusOnPress: FocusManager,
        onPrimaryPress: Invoke1,
        two: String,
        onSecondaryPress: Invoke1,
    ) : this(0, one, two, clearFocusOnPress, onPrimaryPress, onSecondaryPress)

    // Runs the composable body with the composer and change flags handed in by the caller.
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // p2 must be the caller's Composer and p3 a Number carrying the change flags. Any other
        // types fail these casts.
        // The body is a composable lambda object, whose invoke takes the composer and flags.
        (content as ComposableLambda).invoke(p1, p2 as Composer, (p3 as Number).toInt())
        // Invoke3 returns Any?, so Unit is handed back as the result because the body only emits
        // UI.
        return Unit
    }

    /**
     * The argument p1 is used only by kind 2, where it carries the navigation child. The other
     * kinds ignore it.
     */
    private val content: @Composable (Any?) -> Unit = { p1 ->
        when (kind) {
            0 -> {
                val one = first as String
                val clearFocusOnPress = third as FocusManager
                val onPrimaryPress = fourth as Invoke1
                val two = second as String
                val onSecondaryPress = fifth as Invoke1
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The click action is remembered against the focus manager, the callback and
                    // the label, so it is rebuilt only when one of them changes. The callback is
                    // wrapped in a lambda so that Invoke1 is called through its invoke operator.
                    val onClickPrimary = remember(clearFocusOnPress, onPrimaryPress, one) { ClearFocusAction(clearFocusOnPress, { onPrimaryPress(it) }, one, 5) }
                    NotFilledButtonText(text = one,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = true,
                        onClick = onClickPrimary,
                    )
                    // Mirrors the primary action for the outlined button, with its own label and
                    // callback as keys and a different trailing int.
                    val onClickSecondary = remember(clearFocusOnPress, onSecondaryPress, two) { ClearFocusAction(clearFocusOnPress, { onSecondaryPress(it) }, two, 6) }
                    NotOutlinedButtonText(text = two,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = true,
                        onClick = onClickSecondary,
                    )
                }
            }
            1 -> {
                // This is the only nullable cast here, so a null player is allowed. The state
                // slots below must be non-null.
                val player = first as PlayerListener?
                val pressCount = second as MutableState<*>
                val expanded = third as MutableState<*>
                val userPaused = fourth as MutableState<*>
                val displayPlayerState = fifth as State<*>
                // A null player draws nothing. The player state is read and cast only after
                // this check.
                if (player != null) {
                    // The video state is read inside the composition, so a change to
                    // displayPlayerState recomposes this branch with the new value.
                    val playerState = displayPlayerState.value as VideoPlayerState
                    val surfaceModifier = Modifier
                        .fillMaxWidth()
                        .height(180.dp)
                    val surfaceShape = RoundedCornerShape(16.dp)
                    // The counter action is remembered against pressCount and expanded, and a
                    // bound reference to its invoke is kept. The surface's fullscreen callback
                    // then calls that reference with no arguments.
                    val onToggleFullscreen = remember(pressCount, expanded) { BubbleCounterAction(pressCount, expanded, 2) }::invoke
                    @Suppress("UNCHECKED_CAST")
                    val onUserPauseChanged: (Boolean) -> Unit = remember(userPaused) { { paused -> (userPaused as MutableState<Boolean>).value = paused } }
                    NotVideoSurface(
                        player = player,
                        modifier = surfaceModifier,
                        shape = surfaceShape,
                        onUserPauseChanged = onUserPauseChanged,
                        onToggleFullscreen = { onToggleFullscreen() },
                        playerState = playerState,
                        tapToToggleControls = false,
                        seekOffsetMillis = readIntState(pressCount as MutableState<Int>),
                        showCloseButton = true,
                    )
                }
            }
            2 -> {
                val appBarStack = first as AppBarStack
                val menuComponent = second as MainMenuComponent
                val selectedTab = third as State<*>
                val tabs = fourth as List<*>
                val appBarConfig = fifth as AppBarConfig
                // For kind 2, p1 must be a created navigation child whose instance is a
                // ChildConfig. Otherwise the casts throw before anything is drawn.
                val created = p1 as Child.Created<*, *>
                // Each config type gets its own screen and app-bar effect. A ChildConfig of any
                // type not listed falls to the else case and throws NoWhenBranchMatchedException.
                when (val child = created.instance as ChildConfig) {
                    is LoadingMenuItem -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // The selected tab is read as a Number and used as a list index, so a
                            // value outside tabs throws IndexOutOfBoundsException inside the
                            // animated content. For example, tab 2 with two tabs fails.
                            val selectedIndex = (selectedTab.value as Number).toInt()
                            // Remembered with no key, so the transition spec is built once and
                            // kept for as long as this branch stays in composition.
                            val transitionSpec = remember { UploadVideoAnimations(21) }
                            // Animates between tab indexes. Each index draws its BottomBarTab
                            // content, and a change in the selected index plays the transition
                            // from the old tab to the new one.
                            AnimatedContent(
                                targetState = selectedIndex,
                                transitionSpec = transitionSpec,
                                label = "bottom_tabs",
                                content = { index -> (tabs[index] as BottomBarTab).content() },
                            )
                        }
                    }
                    is TicketsConfig -> {
                        // Keyed only on appBarStack, so a new appBarConfig with the same stack
                        // keeps the lambda built from the earlier config.
                        val effect = remember(appBarStack) { DisposableEffectLambda(appBarStack, appBarConfig, 0) }
                        // The effect is keyed on Unit, so it starts when this child enters and is
                        // disposed when it leaves. A new lambda from a changed appBarStack does not
                        // restart it.
                        DisposableEffect(Unit, effect)
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            TicketsScreen(component = child.component)
                        }
                    }
                    is SentTicketsConfig -> {
                        // Same pattern as the tickets screen but with trailing int 1, so this
                        // screen gets its own variant of the app-bar effect.
                        val effect = remember(appBarStack) { DisposableEffectLambda(appBarStack, appBarConfig, 1) }
                        DisposableEffect(Unit, effect)
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            SentTicketsScreen(component = child.component)
                        }
                    }
                    is PatoghConfig -> {
                        // The title is resolved from resources on each composition. It feeds both
                        // the effect lambda and the effect key below.
                        val message = stringResource(Res.string.patogh)
                        // Rebuilt whenever the stack, the resolved title or the menu component
                        // changes. The DisposableEffect, however, restarts only when the title
                        // changes.
                        val effect = remember(appBarStack, message, menuComponent) { SearchEffectLambda(appBarStack, message, menuComponent, 0) }
                        // The effect is keyed on the resolved title, so a change in the string
                        // reruns it with the new text. A change in appBarStack or the menu component
                        // alone does not rerun it.
                        DisposableEffect(message, effect)
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            PatoghScreen(component = child.component)
                        }
                    }
                    is NotingConfig -> {
                        val message = stringResource(Res.string.noting_center)
                        // Same wiring as the patogh branch, with its own title resource and
                        // trailing int 1.
                        val effect = remember(appBarStack, message, menuComponent) { SearchEffectLambda(appBarStack, message, menuComponent, 1) }
                        DisposableEffect(message, effect)
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            NotingScreen(component = child.component)
                        }
                    }
                    is InviteConfig -> {
                        // Uses the app-bar config effect with trailing int 2, like the tickets and
                        // sent-tickets screens.
                        val effect = remember(appBarStack) { DisposableEffectLambda(appBarStack, appBarConfig, 2) }
                        DisposableEffect(Unit, effect)
                        Box(
                            modifier = Modifier.fillMaxSize().imePadding(),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            EnterInviteCodeScreen(component = child.component)
                        }
                    }
                    is EventConfig -> {
                        val message = stringResource(Res.string.event)
                        // Same as the other search-title branches, with the event title resource
                        // and trailing int 2.
                        val effect = remember(appBarStack, message, menuComponent) { SearchEffectLambda(appBarStack, message, menuComponent, 2) }
                        DisposableEffect(message, effect)
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            EventScreen(component = child.component)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val clearFocusOnPress = third as FocusManager
                val buyCoinUiState = second as BuyCoinUiState
                val onBuyClick = fourth as BuyNotCoinComponent
                val isBuyEnabled = first as String
                val contentAlpha = fifth as State<*>
                // Keyed on Unit, so focus is cleared once when the buy sheet enters composition
                // and not again on recomposition. force = true clears focus even if the focused
                // element would refuse.
                LaunchedEffect(Unit) { clearFocusOnPress.clearFocus(force = true) }
                // The title has two spans, each taking its style from a different typography level
                // and its colour from the app's text colour, so the theme drives both size and
                // colour.
                val title = buildAnnotatedString {
                    withStyle(MaterialTheme.typography.headlineSmall.toSpanStyle().copy(color = MaterialTheme.appColors.textColor)) {
                        append("شارژ  ")
                    }
                    withStyle(MaterialTheme.typography.displayLarge.toSpanStyle().copy(color = MaterialTheme.appColors.textColor)) {
                        append("NTC")
                    }
                }
                // The subtitle uses the same two texts as the title but in smaller styles, plus a
                // third trailing span in the label style.
                val subtitle = buildAnnotatedString {
                    withStyle(MaterialTheme.typography.labelLarge.toSpanStyle().copy(color = MaterialTheme.appColors.textColor)) {
                        append("شارژ  ")
                    }
                    withStyle(MaterialTheme.typography.displaySmall.toSpanStyle().copy(color = MaterialTheme.appColors.textColor)) {
                        append("NTC")
                    }
                    withStyle(MaterialTheme.typography.labelLarge.toSpanStyle().copy(color = MaterialTheme.appColors.textColor)) {
                        append(" ⚡️")
                    }
                }
                // Animates toward 1 while the state equals Content and toward 0 otherwise.
                // Switching to Content waits 90 ms and then ramps over 220 ms, reaching 1 at 310
                // ms. Leaving Content runs the same timing back down to 0.
                val tint = animateFloatAsState(targetValue = if (buyCoinUiState == BuyCoinUiState.Content) 1f else 0f, animationSpec = tween(durationMillis = 220, delayMillis = 90), label = "buy_not_coin_content_alpha")
                // The sheet content is composed right-to-left whatever the surrounding layout
                // direction is. It receives both the caller's contentAlpha state and the animated
                // tint, along with the titles, buy component and enabled flag.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl, content = BuySheetContentLambda(title, onBuyClick, isBuyEnabled, subtitle, buyCoinUiState, contentAlpha, tint))
            }
        }
    }
}
