package com.zalvazo.notapp.features.campaign.presentation.reel.ui

import android.support.v4.media.session.a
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
import com.zalvazo.notapp.features.campaign.presentation.reel.component.ReelWizardComponent
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock
import state.ReelUiState

@Composable
fun ReelWizardScreen(component: ReelWizardComponent) {
    val uiState by component.uiState.subscribeAsState()
    var backHintVisible by remember { mutableStateOf(false) }
    var lastBackPressTime by remember { mutableStateOf(0L) }

    // A second back press within 2 seconds closes the wizard; the first one only shows the hint.
    fun handleBackPress() {
        val now = Clock.System.now().toEpochMilliseconds()
        // lastBackPressTime starts at 0, so the first press never closes the wizard. The hint
        // hides after 1800 ms, but the close window stays open until 2000 ms.
        if (now - lastBackPressTime < 2000) {
            component.closeWizard()
            return
        }
        // The timestamp is only stored on a press that does not close, so each non-closing press
        // starts a new 2-second window.
        lastBackPressTime = now
        backHintVisible = true
    }

    if (backHintVisible) {
        // Keyed on Unit, the effect starts when the hint appears and is cancelled when this branch
        // leaves composition.
        LaunchedEffect(Unit) {
            delay(1800)
            backHintVisible = false
        }
    }

    // Intercepts the system back press
    a(true) {
        handleBackPress()
    }

    NotWizardBackground(null) {
        Box(modifier = Modifier.fillMaxSize()) {
            // uiState is a delegated property, so Kotlin cannot smart-cast it here, and the
            // explicit casts are required.
            when (uiState) {
                is ReelUiState.Adoption -> AdoptionBlock(
                    uiState = uiState as ReelUiState.Adoption,
                    dispatch = component::dispatch
                )

                is ReelUiState.Sequence -> SequenceBlock(
                    uiState = uiState as ReelUiState.Sequence,
                    dispatch = component::dispatch
                )

                else -> {
                    // Both blocks stay composed for every other state, so their visibility
                    // animations can run when moving between step and finish states.
                    StepInputBlock(
                        uiState = uiState,
                        visible = uiState is ReelUiState.BlankStep || uiState is ReelUiState.FilledStep,
                        dispatch = component::dispatch,
                        modifier = Modifier.fillMaxSize()
                    )
                    FlowFinishAction(
                        uiState = uiState,
                        isVisible = uiState is ReelUiState.Finish,
                        sessionTransientAssets = component.sessionTransientAssets,
                        dispatchEffect = component::dispatchEffect,
                        dispatch = component::dispatch
                    )
                }
            }
            // Placed last in the Box so the hint draws above the wizard content.
            PressBackHintOverlay(visible = backHintVisible)

        }
    }
}
