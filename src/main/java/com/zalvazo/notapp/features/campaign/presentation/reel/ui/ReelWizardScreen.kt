/*
 * Renders the reel wizard by subscribing to the component's state and drawing its chat in the
 * wizard frame, with StepInputBlock below sending its intents to component.onIntent. The system
 * back press is intercepted, so one press shows a hint for 1.8 seconds and a second press within 2
 * seconds calls closeWizard.
 */
package com.zalvazo.notapp.features.campaign.presentation.reel.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.features.campaign.presentation.ui.CampaignWizardFrame
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.core.presentation.ui.NotWizardBackground
import com.zalvazo.notapp.features.campaign.presentation.reel.component.ReelComponent
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock
import reel.ReelWizardState

@Composable
fun ReelWizardScreen(component: ReelComponent) {
    // The cast is unchecked, so the Value's element type is not verified here.
    @Suppress("UNCHECKED_CAST")
    val uiState by (component.uiState as Value<ReelWizardState>).subscribeAsState()
    var backHintVisible by remember { mutableStateOf(false) }
    // Starting at 0 puts the first press far outside the 2000 ms window, so it only shows the
    // hint.
    var lastBackPressTime by remember { mutableStateOf(0L) }

    // A second back press within 2 seconds closes the wizard; the first one only shows the hint.
    fun handleBackPress() {
        val now = Clock.System.now().toEpochMilliseconds()
        // Presses at 5000 then 6500 ms differ by 1500, which closes the wizard; a third at 8700
        // would differ by 2200, showing the hint again and resetting the time.
        if (now - lastBackPressTime < 2000) {
            component.closeWizard()
            return
        }
        lastBackPressTime = now
        backHintVisible = true
    }

    if (backHintVisible) {
        // Leaving the if drops this effect, so each new hint starts a fresh 1800 ms timer that
        // ends before the 2000 ms window.
        LaunchedEffect(Unit) {
            delay(1800)
            backHintVisible = false
        }
    }

    // Intercepts the system back press
    BackHandler(true) {
        handleBackPress()
    }

    NotWizardBackground(null) {
        // The input block is shown only once the chat marks input ready and before the reel is
        // submitted.
        CampaignWizardFrame(uiState.chat, component::onBotTypingFinished, backHintVisible) {
            StepInputBlock(
                uiState = uiState.ui,
                visible = uiState.isInputReady && !uiState.isSubmitted,
                dispatch = component::onIntent,
                modifier = Modifier.height(240.dp)
            )
        }
    }
}
