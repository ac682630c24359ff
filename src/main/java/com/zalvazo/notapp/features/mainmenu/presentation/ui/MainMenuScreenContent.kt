/*
 * Composes the main menu screen as an animated top bar above a body box, where the body stacks, in
 * drawing order, the child-stack content, an optional bot overlay, a back-to-exit hint, a fading
 * bottom bar and at most one sheet. The visibility of both bars is read from appBarStack.state, so
 * whatever updates that state drives both animations. Back presses go through a remembered
 * BackPressHandler that shares lastBackTime and exitHintVisible with this composable, and a hint
 * it raises is hidden again here after ten seconds. The sheet slot picks the overlay that is drawn
 * and also switches back handling off for the payment result.
 */
package com.zalvazo.notapp.features.mainmenu.presentation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.ime
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import app.theme2.appColors
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.extensions.compose.stack.animation.plus
import com.arkivanov.decompose.router.slot.ChildSlot
import com.zalvazo.notapp.features.bot.presentation.ui.BotOverlay
import com.zalvazo.notapp.features.noting.presentation.categoryinfosheet.ui.CategoryInfoSheet
import com.zalvazo.notapp.features.wallet.presentation.buy.ui.BuyNotCoinSheet
import com.zalvazo.notapp.features.wallet.presentation.payment.ui.PaymentResultScreen
import kotlinx.coroutines.delay
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.currentComposer
import app.core.navigation.AppBarConfig
import app.core.navigation.AppBarStack
import app.event.ui.BranchingComposable
import app.mainmenu.slotconfig.BuyNotCoin
import app.mainmenu.slotconfig.CategoryInfoSheetConfig
import app.mainmenu.slotconfig.MainMenuComponent
import app.mainmenu.slotconfig.PaymentResult
import com.zalvazo.notapp.core.presentation.ui.BottomBarTab
import uimodifiers.overlay

/**
 * Takes its navigation state as State holders, so reading them inside the body makes this
 * composable recompose when the slot, the selected tab or the bar flags change.
 */
@Composable
internal fun MainMenuScreenContent(
    appBarStack: AppBarStack,
    component: MainMenuComponent,
    showBot: MutableState<Boolean>,
    isBotExpanded: Boolean,
    sheetSlot: State<ChildSlot<*, *>>,
    selectedIndex: State<Int>,
    tabs: List<BottomBarTab>,
    baseAppBarConfig: AppBarConfig
) {

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.Transparent
    ) {

        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = androidx.compose.ui.platform.LocalFocusManager.current
        val density = androidx.compose.ui.platform.LocalDensity.current
        // The keyboard counts as visible when the IME inset is more than zero pixels; this value
        // is a key of the remembered back handler below, so the handler is rebuilt each time the
        // keyboard opens or closes.
        val isKeyboardVisible = WindowInsets.ime.getBottom(density) > 0

        // The navigation-bar inset padding keeps the bottom bar and the hint above the system
        // navigation bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.navigationBars),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Reading state.value during composition makes a change to topBarVisible recompose
            // this block and start the 180 ms show or 160 ms hide animation.
            val menuState = appBarStack.state.value
            // Qualified so that the plain overload is used instead of the ColumnScope one
            androidx.compose.animation.AnimatedVisibility(
                visible = menuState.topBarVisible,
                enter = fadeIn(animationSpec = tween(durationMillis = 180)) +
                    expandVertically(animationSpec = tween(durationMillis = 180)),
                exit = fadeOut(animationSpec = tween(durationMillis = 160)) +
                    shrinkVertically(animationSpec = tween(durationMillis = 160)),
                label = "top_bar_visibility"
            ) {

                MainMenuTopBar(menuState)

            }


            // weight(1f) gives this box all the height left below the top bar; its children are
            // drawn in declaration order, so each later child sits on top of the earlier ones.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {

                val bottomBarVisible = appBarStack.state.value.bottomBarVisible
                val navBarHeight = 72.dp
                // The padding handed to the bot overlay is 48 + 72 = 120 dp while the bottom bar
                // shows and 48 dp while it is hidden.
                val topContentPadding = if (bottomBarVisible) {
                    48.dp + navBarHeight
                } else {
                    48.dp
                }
                val exitHintVisible = remember { mutableStateOf(false) }
                // Both states survive recomposition; lastBackTime starts at 0L and is updated only
                // through the back handler that receives it.
                val lastBackTime  = remember {
                    mutableStateOf(0L)
                }
                if (exitHintVisible.value) {
                    // The effect exists only while the hint is visible and is cancelled when the
                    // hint leaves composition; with the Unit key, showing the hint again while it
                    // is still up does not restart the ten-second timer.
                    LaunchedEffect(Unit) {
                        delay(10000)
                        exitHintVisible.value = false
                    }
                }

                val canExit  = component.canExit.subscribeAsState()
                // This is false only while the slot holds a PaymentResult; an empty slot or any
                // other sheet keeps back handling enabled.
                val isMenuVisible = sheetSlot.value.child?.instance !is PaymentResult

                // exitHintVisible and lastBackTime are not keys because they are remembered state
                // objects whose identity stays the same; the handler reads and writes them
                // directly.
                val onBack = remember(isKeyboardVisible, focusManager, keyboardController, canExit, component) {
                    BackPressHandler(
                        isKeyboardVisible,
                        focusManager,
                        keyboardController,
                        lastBackTime,
                        component,
                        exitHintVisible,
                        canExit
                    )
                }

                // Back handling, disabled while the payment result is shown
                BackHandler(isMenuVisible) { onBack() }

                // Screen changes in the child stack combine a fade with a slide. Each child is
                // passed, with the current composer, to the function built by BranchingComposable.
                Children(
                    stack = component.childStack,
                    animation = stackAnimation(fade() + slide())
                ) { child ->
                    BranchingComposable(appBarStack, component, selectedIndex, tabs, baseAppBarConfig, 2)(child, currentComposer, 0)

                }

                // Drawn above the child content and only while showBot is true.
                if (showBot.value) {
                    BotOverlay(
                        component.bot,
                        topContentPadding,
                        isBotExpanded,
                        Modifier
                    )
                }

                // This lifts the hint clear of the bar: 32 + 72 = 104 dp while the bar shows and
                // 32 dp once it is gone.
                val bottomSpacerOffset = if (bottomBarVisible) 32.dp + navBarHeight else 32.dp

                androidx.compose.animation.AnimatedVisibility(
                    visible = exitHintVisible.value,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = bottomSpacerOffset),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    BackToExitHint()
                }


                // When hidden, the bar slides down by its own 72 dp height over 220 ms. Its alpha
                // drops to zero over 180 ms, so it has faded out before the slide ends.
                val bottomBarTranslation by animateDpAsState(
                    targetValue = if (bottomBarVisible) 0.dp else navBarHeight,
                    animationSpec = tween(durationMillis = 220, easing = FastOutSlowInEasing),
                    label = "bottom_bar_translate"
                )
                val bottomBarAlpha by animateFloatAsState(
                    targetValue = if (bottomBarVisible) 1f else 0f,
                    animationSpec = tween(durationMillis = 180),
                    label = "bottom_bar_alpha"
                )

                // The gradient is 72 × 1.45 = 104.4 dp tall, so it reaches above the bar and
                // blends the content into it.
                val fadeZone = navBarHeight * 1.45f

                Box(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    contentAlignment = Alignment.TopStart
                ) {

                    // The gradient runs from transparent at the top to the bar's background colour
                    // at the bottom. It uses the same animated translation and alpha as the bar,
                    // so the two move and fade together.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .height(fadeZone)
                            .graphicsLayer {
                                // Setting these inside the graphicsLayer block applies them at the
                                // draw stage, not through layout.
                                translationY = bottomBarTranslation.toPx()
                                alpha = bottomBarAlpha
                            }
                            .background(
                                Brush.verticalGradient(
                                    listOf(
                                        Color.Transparent,
                                        MaterialTheme.appColors.bottomBarBackground
                                    )
                                )
                            )
                    )

                    // Forcing left-to-right keeps the tab order from being mirrored in
                    // right-to-left locales.
                    CompositionLocalProvider(
                        LocalLayoutDirection provides LayoutDirection.Ltr
                    ) {
                        MainMenuBottomBar(
                            tabs,
                            component,
                            bottomBarTranslation,
                            bottomBarAlpha,
                            selectedIndex
                        )
                    }
                }


                // Drawn last, so any sheet covers the bars, the bot and the hint; the slot holds
                // at most one child.
                when (val child = sheetSlot.value.child?.instance) {
                    is CategoryInfoSheetConfig -> {
                        Box(modifier = Modifier.fillMaxSize().overlay()) {
                            CategoryInfoSheet(  child.component  )
                        }
                    }
                    is BuyNotCoin -> {
                        Box(modifier = Modifier.fillMaxSize().overlay()) {
                            BuyNotCoinSheet( child.component )
                        }
                    }
                    is PaymentResult -> {
                        // Only the payment result gets an opaque background, which hides the
                        // screen behind it; the other two sheets draw just the overlay modifier
                        // over the visible content.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(MaterialTheme.colorScheme.background)
                                .overlay()
                        ) {
                            PaymentResultScreen( child.component )
                        }
                    }
                    // An empty slot draws nothing.
                    null -> Unit
                }
            }
        }

    }
}
