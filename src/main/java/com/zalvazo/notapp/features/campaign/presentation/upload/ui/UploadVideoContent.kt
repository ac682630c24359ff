/*
 * Draws the video upload wizard's screen from an UploadVideoUiState and turns taps into calls on a
 * CampaignUploadState component. UploadVideoContent stacks the bot and the chat, then picks an
 * action block by the current step. While isProcessing is true it shows only a bottom cancel
 * button instead. The back button and the press-back hint sit over the column. Each callback
 * handed down wraps the component with a numeric code in UploadIntentDispatcher or
 * UploadScreenAction and is cached per component.
 */
package com.zalvazo.notapp.features.campaign.presentation.upload.ui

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
import app.ui.composables2.ResumeUploadBlock
import app.ui.composables2.UploadVideoBlock
import app.upload.model.CampaignUploadState
import app.upload.model.ResumeUpload
import app.upload.model.UploadErrorKind
import app.upload.model.UploadStep
import app.upload.model.UploadVideoUiState
import com.zalvazo.notapp.core.presentation.chat.ui.ChatArea
import com.zalvazo.notapp.core.presentation.media.rememberVideoPickerLauncher
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import com.zalvazo.notapp.core.presentation.ui.WizardComposables
import com.zalvazo.notapp.core.presentation.ui.bot.BotAvatar
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.upload_cancel
import org.jetbrains.compose.resources.stringResource
import uploadblocks.VideoPickedHandler

/**
 * Each field is read from state.value during composition. The column's fixed gaps are 56, 28, 20
 * and 8 dp. Whichever is drawn, the action block or the processing spacer, takes the remaining
 * height through its weight.
 */
@Composable
fun BoxScope.UploadVideoContent(
    isHintVisible: MutableState<Boolean>,
    component: CampaignUploadState,
    state: State<UploadVideoUiState>,
    isKeyboardVisible: Boolean,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    lastBackPressedAt: MutableState<Long>,
) {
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
                ChatArea(state.value.chat, component::onBotTypingFinished)
            }
            Spacer(Modifier.height(20.dp))
            // Remembered per component, so the launcher below keeps the same handler across
            // recompositions and only a new component replaces it.
            val onPicked = remember(component) { VideoPickedHandler(component, 5) }
            // The launcher is created before the blocks because the error step's action with code
            // 1 is built around it. That action is rebuilt whenever the launcher changes.
            val launchPicker = rememberVideoPickerLauncher(onPicked)
            // The action blocks and the cancel button further down never show together. While
            // isProcessing is true only the cancel button is shown, and with inputVisible false
            // nothing is shown here.
            if (state.value.inputVisible && !state.value.isProcessing) {
                // A step matching none of the three branches draws nothing in this slot.
                when (state.value.step) {
                    is UploadErrorKind -> {
                        // The block gets the picked video's name, locator, MIME type and thumbnail
                        // bytes from the state. Its four dispatchers use codes 4, 5, 6 and 0, and
                        // it passes false where the uploaded step passes true.
                        UploadVideoBlock(
                            state.value.selectedName,
                            state.value.selectedLocator,
                            state.value.selectedMime,
                            state.value.selectedThumbBytes,
                            remember(component, launchPicker) { UploadScreenAction(1, component, launchPicker) },
                            remember(component) { UploadIntentDispatcher(component, 4) },
                            remember(component) { UploadIntentDispatcher(component, 5) },
                            remember(component) { UploadIntentDispatcher(component, 6) },
                            remember(component) { UploadIntentDispatcher(component, 0) },
                            false,
                            Modifier.fillMaxWidth().weight(1f),
                        )
                    }

                    is ResumeUpload -> {
                        // The resume block takes the modifier first, then two dispatchers with
                        // codes 1 and 2, each cached per component.
                        ResumeUploadBlock(
                            Modifier.fillMaxWidth().weight(1f),
                            remember(component) { UploadIntentDispatcher(component, 1) },
                            remember(component) { UploadIntentDispatcher(component, 2) },
                        )
                    }

                    is UploadStep.Uploaded -> {
                        // In the uploaded step no video details are shown. All four values are
                        // null and four callbacks are empty lambdas, so only the dispatcher with
                        // code 3 reaches the component.
                        UploadVideoBlock(
                            null,
                            null,
                            null,
                            null,
                            {},
                            {},
                            {},
                            {},
                            remember(component) { UploadIntentDispatcher(component, 3) },
                            true,
                            Modifier.fillMaxWidth().weight(1f),
                        )
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
            // The weighted spacer takes the height the action block would have used, which pushes
            // the cancel button to the bottom of the column.
            if (state.value.isProcessing) {
                Spacer(Modifier.weight(1f))
                // cancelText is both the label and the action's argument, and it is also a
                // remember key, so a changed string rebuilds the action with the new text.
                val cancelText = stringResource(Res.string.upload_cancel)
                // Only this box pads for the navigation bar, which keeps the cancel button above
                // it.
                Box(
                    Modifier
                        .windowInsetsPadding(WindowInsets.navigationBars)
                        .padding(vertical = 16.dp)
                        .fillMaxWidth(),
                ) {
                    NotOutlinedButtonText(
                        cancelText,
                        true,
                        Modifier.fillMaxWidth(),
                        remember(component, cancelText) { UploadScreenAction(0, component, cancelText) },
                    )
                }
            }
        }
        Box(
            Modifier
                .align(Alignment.TopStart)
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(start = 8.dp, top = 8.dp),
        ) {
            // The click lambda is cached on the keyboard flag, focus manager, keyboard controller
            // and component. The back-press time and hint flag go in as MutableState holders, not
            // as keys.
            IconButton(
                onClick = remember(isKeyboardVisible, focusManager, keyboardController, component) {
                    { handleBackPress(isKeyboardVisible, focusManager, keyboardController, lastBackPressedAt, component, isHintVisible) }
                },
                content = WizardComposables.backButtonContent,
            )
        }
        // The hint sits at bottom centre, 24 dp above the navigation bar. It is drawn last in the
        // Box, so it can lie over the cancel button when both are visible.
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

