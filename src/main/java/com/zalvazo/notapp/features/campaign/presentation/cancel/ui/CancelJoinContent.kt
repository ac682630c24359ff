/*
 * Draws the cancel wizard's screen from a CancelJoinState and routes taps back to the
 * CancelWizardComponent. CancelJoinContent stacks the bot, the chat and a step input block in a
 * column, then lays a back button and a fading hint over it. InputStepContent and
 * ConfirmStepContent turn button presses into CancelIntent values that carry the pressed label.
 * The caller owns the back-press time and hint flag as MutableState holders and shares them with
 * handleBackPress.
 */
package com.zalvazo.notapp.features.campaign.presentation.cancel.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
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
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.focus.AfterJoinBlock
import com.zalvazo.notapp.core.presentation.chat.ui.ChatArea
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import com.zalvazo.notapp.core.presentation.ui.WizardComposables
import com.zalvazo.notapp.core.presentation.ui.bot.BotAvatar
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.CancelWizardComponent
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.CancelIntent
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.CancelJoinState
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.ConfirmClicked
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.DoneClicked
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.model.KeepClicked
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.campaign_detail_secondary_cancel
import not.composeapp.generated.resources.cancel
import org.jetbrains.compose.resources.stringResource

/**
 * Every field is read through state.value during composition, so a new CancelJoinState recomposes
 * the screen. The fixed gaps total 112 dp (56 + 28 + 20 + 8). The input block's weight takes
 * whatever height is left after those gaps, the avatar and the chat.
 */
@Composable
fun BoxScope.CancelJoinContent(
    isHintVisible: MutableState<Boolean>,
    component: CancelWizardComponent,
    state: State<CancelJoinState>,
    isKeyboardVisible: Boolean,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    lastBackPressedAt: MutableState<Long>,
) {
    // The outer Box lets the back button and the hint be placed by their own alignments over the
    // column, without taking room in it.
    Box(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(56.dp))
            BotAvatar(state.value.bot, Modifier.align(Alignment.CenterHorizontally))
            Spacer(Modifier.height(28.dp))
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // component::onBotTypingFinished is a bound reference, so the chat calls back into
                // this exact component instance.
                ChatArea(state.value.chat, component::onBotTypingFinished)
            }
            Spacer(Modifier.height(20.dp))
            // Input is enabled only when the step is ready and nothing is being submitted; either
            // flag alone disables it. The weight lets the block take all height left after the fixed
            // gaps.
            StepInputBlock(
                state.value.step,
                state.value.isInputReady && !state.value.isSubmitting,
                component::onIntent,
                Modifier.fillMaxWidth().weight(1f),
            )
            Spacer(Modifier.height(8.dp))
        }
        Box(
            Modifier
                .align(Alignment.TopStart)
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(start = 8.dp, top = 8.dp),
        ) {
            // The click lambda is cached and rebuilt only when the keyboard flag, focus manager,
            // keyboard controller or component changes. lastBackPressedAt and isHintVisible are
            // passed as MutableState holders rather than values, so they need not be keys.
            IconButton(
                onClick = remember(isKeyboardVisible, focusManager, keyboardController, component) {
                    { handleBackPress(isKeyboardVisible, focusManager, keyboardController, lastBackPressedAt, component, isHintVisible) }
                },
                content = WizardComposables.backButtonContent,
            )
        }
        // Reading isHintVisible.value here means any write to it fades the hint in or out. Inset
        // padding keeps it above the navigation bar, and because it is drawn after the column it
        // lies over the input buttons.
        AnimatedVisibility(
            visible = isHintVisible.value,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(bottom = 24.dp),
            enter = fadeIn(),
            exit = fadeOut(),
            content = WizardComposables.hintContent,
        )
    }
}


/** Asked whether to leave: leave the campaign, or keep it; the pressed label is echoed into the chat. */
@Composable
fun InputStepContent(dispatch: (CancelIntent) -> Unit) {
    // Both labels are resolved in composition, and the same strings are shown and sent. So the
    // text in ConfirmClicked or KeepClicked always matches the button pressed.
    val leave = stringResource(Res.string.campaign_detail_secondary_cancel)
    val keep = stringResource(Res.string.cancel)
    // spacedBy with Alignment.Bottom packs the two buttons against the bottom of the available
    // height, 12 dp apart.
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp, androidx.compose.ui.Alignment.Bottom)) {
        NotFilledButtonText(leave, true, Modifier.fillMaxWidth(), { dispatch(ConfirmClicked(leave)) })
        NotOutlinedButtonText(keep, true, Modifier.fillMaxWidth(), { dispatch(KeepClicked(keep)) })
    }
}

/** Left: done closes the wizard. */
@Composable
fun ConfirmStepContent(dispatch: (CancelIntent) -> Unit) {
    // Whatever text AfterJoinBlock hands to onDone becomes the DoneClicked text unchanged.
    AfterJoinBlock(modifier = Modifier.fillMaxSize(), onDone = { dispatch(DoneClicked(it)) })
}
