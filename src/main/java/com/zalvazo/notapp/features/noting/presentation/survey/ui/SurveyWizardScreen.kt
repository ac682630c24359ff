/*
 * Shows the survey wizard, switching between the intro flow on the wizard background and a result
 * screen built from the component's ui state. Result states crossfade inside ResultContainer,
 * which draws the retry block or the result block, with a close button and title laid over the
 * top. A back handler routes presses through handleBackPress, which first hides the keyboard and
 * otherwise needs two presses within two seconds to close. showBackHint and lastBackTime are
 * remembered here and shared by the back handler, the hint timer and SurveyContent.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.core.presentation.ui.NotWizardBackground
import com.zalvazo.notapp.features.noting.presentation.survey.component.SurveyComponent
import app.survey.state.Content
import app.survey.state.EmptyState
import app.survey.state.IntroState
import app.survey.state.LoadingState
import app.survey.state.ReloadIntent
import app.survey.state.ResultState
import com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock.ResultBlock
import com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock.RetryBlock
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock

/** The result screen's crossfade targets: intro and content share one. */
private enum class BotDimens { Content, Loading, Error }

/**
 * The when has no else, so a new ResultState subtype will not compile until it is mapped here.
 */
private fun botDimensOf(result: ResultState): BotDimens = when (result) {
        IntroState -> BotDimens.Content
        LoadingState -> BotDimens.Loading
        EmptyState -> BotDimens.Error
        is Content -> BotDimens.Content
    }

@Composable
private fun ResultContainer(result: ResultState, isDone: Boolean, onReload: () -> Unit, onShare: (String) -> Unit, onStartMissions: (String) -> Unit, onOpenCategoryInfo: () -> Unit, onExit: () -> Unit, modifier: Modifier = Modifier) {
    // contentKey compares the BotDimens of old and new state instead of the states themselves, so
    // a swap between two Content values with different results gives no fade.
    AnimatedContent(
        targetState = result,
        modifier = Modifier.fillMaxSize(),
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "survey_result_state",
        contentKey = { botDimensOf(it) },
    ) { target ->
        when (target) {
            // Intro and loading draw nothing inside the container. Intro is handled by
            // SurveyWizardScreen before this container is reached.
            IntroState -> Unit
            LoadingState -> Unit
            // Retry sends the same reload the caller passes in. Exit closes the wizard.
            EmptyState -> RetryBlock(onExit = onExit, onRetry = { onReload() })
            is Content -> ResultBlock(result = target.result, isDone = isDone, onShare = onShare, onStartMissions = onStartMissions, onHelp = onOpenCategoryInfo)
        }
    }
}

@Composable
internal fun SurveyWizardScreen(component: SurveyComponent) {
    // The State object is kept as well as its delegated value, because SurveyContent takes the
    // State itself.
    val uiState = component.uiState.subscribeAsState()
    val state by uiState
    // The hint flag and the last back time live across recompositions and are shared with
    // SurveyContent and handleBackPress.
    val showBackHint = remember { mutableStateOf(false) }
    val lastBackTime = remember { mutableStateOf(0L) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    // The IME bottom inset is in pixels, so any value above zero counts as an open keyboard.
    val isKeyboardVisible = WindowInsets.ime.getBottom(density) > 0

    if (showBackHint.value) {
        // The effect enters composition only while the hint is shown, so each time the flag turns
        // true a new two second timer starts. If the flag is cleared sooner, the effect leaves
        // composition and is cancelled.
        LaunchedEffect(Unit) {
            delay(2000)
            showBackHint.value = false
        }
    }

    // Loading and empty count as result states too, so back handling applies to every state except
    // intro.
    val isShowingResult = state.resultState != IntroState
    // The handler is enabled in every state. In intro the press is consumed but nothing is done
    // here.
    BackHandler(enabled = true) {
        if (isShowingResult) {
            handleBackPress(isKeyboardVisible, focusManager, keyboardController, lastBackTime, component, showBackHint)
        }
    }
    when (state.resultState) {
        IntroState -> NotWizardBackground {
            SurveyContent(showBackHint, component, uiState, isKeyboardVisible, focusManager, keyboardController, lastBackTime)
        }
        else -> Box(Modifier.fillMaxSize()) {
            // startedFromAlreadyDone is passed through as isDone, so the result block can react to
            // a survey that was already finished.
            ResultContainer(result = state.resultState, isDone = state.startedFromAlreadyDone,
                onReload = { component.onIntent(ReloadIntent) },
                onShare = remember(component) { IntentForwarder(component, 0) },
                onStartMissions = remember(component) { IntentForwarder(component, 1) },
                onOpenCategoryInfo = component::openCategoryInfoSheet,
                onExit = component::closeWizard,)

            // The close button and title sit at the top start, below the status bar inset and over
            // the result content.
            Box(modifier = Modifier.align(Alignment.TopStart)
                    .windowInsetsPadding(WindowInsets.statusBars)
                    .padding(start = 8.dp, top = 8.dp),) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically,) {
                    IconButton(onClick = component::closeWizard) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null, tint = MaterialTheme.colorScheme.onSurface,)
                    }
                    Text(text = "\u0622\u0646\u0627\u0644\u06cc\u0632 \u0647\u0648\u06cc\u062a \u0645\u062d\u062a\u0648\u0627\u06cc\u06cc", style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onBackground,)
                }
            }

            // The hint chip sits at the bottom center above the navigation bar and fades with
            // showBackHint. Its click does nothing.
            AnimatedVisibility(
                visible = showBackHint.value,
                modifier = Modifier.align(Alignment.BottomCenter)
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .padding(bottom = 24.dp),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                SuggestionChip(
                    onClick = {},
                    label = { Text(text = "برای خروج دوباره بازگشت را بزنید") },
                    colors = SuggestionChipDefaults.suggestionChipColors(containerColor = MaterialTheme.colorScheme.surfaceVariant, labelColor = MaterialTheme.colorScheme.onSurfaceVariant,),
                )
            }
        }
    }
}

// Hides the keyboard if it is open; otherwise a second back press within two seconds closes the wizard.
internal fun handleBackPress(isKeyboardVisible: Boolean, focusManager: FocusManager, keyboardController: SoftwareKeyboardController?, lastBackTime: MutableState<Long>, component: SurveyComponent, showBackHint: MutableState<Boolean>,) {
    // A back press while the keyboard is open only hides it and never counts toward the double
    // press.
    when {
        isKeyboardVisible -> {
            // Forcing the focus clear drops focus from any text field even if it would refuse. The
            // hide call then covers the case where the keyboard stays up.
            focusManager.clearFocus(force = true)
            keyboardController?.hide()
        }
        else -> {
            // Example: lastBackTime starts at 0, so the first press is far past 2000 ms. It stores
            // the current time and shows the hint. A second press 1500 ms later closes the wizard.
            // At 2500 ms it would store a new time and show the hint again.
            val currentTime = Clock.System.now().toEpochMilliseconds()
            when {
                currentTime - lastBackTime.value < 2000L -> component.closeWizard()
                else -> {
                    // The time is recorded only on a press that does not close, so each window is
                    // measured from the last press that showed the hint.
                    lastBackTime.value = currentTime
                    showBackHint.value = true
                }
            }
        }
    }
}
