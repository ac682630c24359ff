/*
 * Shows the login flow: a chat-style wizard with a bot avatar, chat area and step input, and a
 * rules page that slides in over it when the login's child stack holds anything other than the
 * wizard. The active child comes from the component's stack and drives both which page is visible
 * and whether the wizard's back handling is active. On the wizard, back first closes an open
 * keyboard. Otherwise a first press records the time and shows a bottom hint, and a second press
 * within two seconds asks the component to exit the app. The timestamp and hint flag are local
 * remembered state that lives in the wizard's composable.
 */
package com.zalvazo.notapp.features.login.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.theme2.appColors
import kotlin.time.Clock
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.back_press_exit_hint
import org.jetbrains.compose.resources.stringResource
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.core.presentation.chat.ui.ChatArea
import com.zalvazo.notapp.core.presentation.ui.NotWizardBackground
import com.zalvazo.notapp.core.presentation.ui.bot.BotAvatar
import com.zalvazo.notapp.features.login.presentation.component.LoginConfig
import com.zalvazo.notapp.features.login.presentation.component.LoginComponent

@Composable
fun LoginScreen(component: LoginComponent) {
    // subscribeAsState turns the component's stack into Compose state, so a push or pop recomposes
    // this screen with the new active child.
    val stack by component.childStack.subscribeAsState()
    val child = stack.active.instance
    val isWizardOnTop = child is LoginConfig.Wizard
    NotWizardBackground(null) {
        // The wizard is composed whether or not the rules page is showing. Its remembered back
        // timestamp and hint flag therefore survive a visit to the rules page, and its back
        // handler is only switched off meanwhile.
        LoginWizardScreen(
            component = component,
            isWizardOnTop = isWizardOnTop,
        )
        // The rules page slides in over the wizard while it is on top of the login's stack.
        AnimatedVisibility(
            visible = !isWizardOnTop,
            enter = slideInHorizontally { it / 3 } + fadeIn(),
            exit = slideOutHorizontally { it / 3 } + fadeOut(),
        ) {
            LoginRulesRoute(component)
        }
    }
}

@Composable
fun LoginRulesRoute(component: LoginComponent) {
    // Remembering the lambda per component keeps the same callback instance across recompositions.
    // Back on the rules page always goes to component.onBack().
    BackHandler(
        enabled = true,
        onBack = remember(component) { { component.onBack() } },
    )
    LoginRulesScreen(
        onBack = component::onBack,
        modifier = Modifier.fillMaxSize(),
    )
}

@Composable
fun LoginWizardScreen(
    component: LoginComponent,
    isWizardOnTop: Boolean,
) {
    val state by component.ui.subscribeAsState()
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    // The IME inset is read in pixels during composition, so any nonzero bottom inset counts as an
    // open keyboard, and inset changes recompose this value.
    val isKeyboardVisible = WindowInsets.ime.getBottom(density) > 0
    // The timestamp starts at 0, so on the first press the elapsed time is the full epoch value,
    // far above two seconds, and the hint is shown instead of exiting.
    val lastLoginBackPressedAtMs = remember { mutableStateOf(0L) }
    // Both values are kept as MutableState objects rather than delegated, so handleBackPress can
    // write them directly from the back callback.
    val isBackHintVisible = remember { mutableStateOf(false) }

    // The effect is only in composition while the hint is visible. Hiding the hint cancels it, and
    // showing the hint again starts a fresh one.
    if (isBackHintVisible.value) {
        LaunchedEffect(Unit) {
            // BackHintDelayAction is built from the hint flag and invoked with this effect's
            // coroutine scope.
            BackHintDelayAction(isBackHintVisible)(this)
        }
    }
    // Back is intercepted only while the active child is the wizard; otherwise it passes on to
    // other handlers.
    BackHandler(
        enabled = isWizardOnTop,
        onBack =
            remember(
                isKeyboardVisible,
                focusManager,
                keyboard,
                component,
            ) {
                {
                    // The remember keys include isKeyboardVisible, so the callback is rebuilt
                    // whenever the keyboard opens or closes and never acts on a stale value.
                    handleBackPress(
                        isKeyboardVisible,
                        focusManager,
                        keyboard,
                        lastLoginBackPressedAtMs,
                        component,
                        isBackHintVisible,
                    )
                }
            },
    )
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .windowInsetsPadding(WindowInsets.statusBars)
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .padding(top = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BotAvatar(
                state.bot,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
            Spacer(modifier = Modifier.height(28.dp))
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                ChatArea(
                    state = state.chat,
                    onBotTypingFinished = component::onBotTypingFinished,
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            // Input is hidden while the component reports processing, even when the step would
            // show it. weight(1f) gives this block whatever height is left after the avatar, chat
            // and spacers.
            StepInputBlock(
                step = state.step,
                inputVisible = state.inputVisible && !state.isProcessing,
                onIntent = component::onIntent,
                modifier = Modifier.fillMaxWidth().weight(1f),
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Overlaid at the bottom of the outer Box above the navigation bar, the hint slides up
        // from one full height of its own below and fades out on exit.
        AnimatedVisibility(
            visible = isBackHintVisible.value,
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .padding(bottom = 24.dp),
            enter =
                slideInVertically(
                    initialOffsetY = { fullHeight -> fullHeight },
                ) + fadeIn(),
            exit = fadeOut(),
            content = {
                LoginBottomAttention(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                )
            },
        )
    }
}

// While the keyboard is open back only closes it; otherwise a second back press within two
// seconds leaves the app, and the first one shows the hint.
private fun handleBackPress(
    isKeyboardVisible: Boolean,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    lastBackPressedAtMs: MutableState<Long>,
    component: LoginComponent,
    isBackHintVisible: MutableState<Boolean>,
) {
    if (isKeyboardVisible) {
        // Forcing the clear drops focus from the text field even if a node is holding on to it.
        // The controller may be null, so hiding is skipped then.
        focusManager.clearFocus(force = true)
        keyboardController?.hide()
    } else {
        val now = Clock.System.now().toEpochMilliseconds()
        // Example: a press at 10,000 ms stores 10,000. A press at 11,500 ms gives 1,500, which is
        // below 2,000, so the app exits. A press at 12,500 ms instead gives 2,500, which stores
        // 12,500 and shows the hint again.
        if (now - lastBackPressedAtMs.value < 2000L) {
            component.exitApp()
        } else {
            // The stored time only moves on presses that do not exit, so the two-second window is
            // always measured from the last hint-showing press.
            lastBackPressedAtMs.value = now
            isBackHintVisible.value = true
        }
    }
}

/** The hint that a second back press leaves the app. */
@Composable
fun LoginBottomAttention(modifier: Modifier) {
    // Clipping before drawing the background makes the card colour follow the 16 dp rounded
    // corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.appColors.cardBackground),
        contentAlignment = Alignment.Center,
    ) {
        // The message comes from the shared string resources, so it follows the app's locale
        // rather than being fixed text.
        Text(
            text = stringResource(Res.string.back_press_exit_hint),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
