package androidx.compose.foundation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.theme2.appColors
import cancelmodel.CancelJoinState
import com.zalvazo.notapp.core.presentation.chat.ui.ChatArea
import com.zalvazo.notapp.core.presentation.media.rememberVideoPickerLauncher
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButton
import com.zalvazo.notapp.core.presentation.ui.bot.BotAvatar
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.CancelWizardComponent
import com.zalvazo.notapp.features.campaign.presentation.cancel.ui.BackPressHandler
import com.zalvazo.notapp.features.campaign.presentation.cancel.ui.CancelComposables
import com.zalvazo.notapp.features.campaign.presentation.cancel.ui.StepInputBlock as CancelStepInputBlock
import com.zalvazo.notapp.features.campaign.presentation.join.component.JoinComponent
import com.zalvazo.notapp.features.campaign.presentation.join.ui.JoinComposables
import com.zalvazo.notapp.features.campaign.presentation.join.ui.StepInputBlock as JoinStepInputBlock
import com.zalvazo.notapp.features.campaign.presentation.upload.ui.UploadComposables
import com.zalvazo.notapp.features.campaign.presentation.upload.ui.UploadIntentDispatcher
import com.zalvazo.notapp.features.campaign.presentation.upload.ui.UploadScreenAction
import com.zalvazo.notapp.features.event.presentation.join.component.EventJoinComponent
import com.zalvazo.notapp.features.event.presentation.join.ui.EventJoinComposables
import com.zalvazo.notapp.features.event.presentation.join.ui.StepInputBlock as EventStepInputBlock
import com.zalvazo.notapp.features.invite.presentation.enter.component.EnterComponent
import com.zalvazo.notapp.features.invite.presentation.enter.ui.EnterScreenLambdas
import com.zalvazo.notapp.features.invite.presentation.enter.ui.StepInputBlock as EnterStepInputBlock
import com.zalvazo.notapp.features.noting.presentation.survey.component.SurveyComponent
import com.zalvazo.notapp.features.noting.presentation.survey.ui.SurveyCategoryInfoLambdas
import com.zalvazo.notapp.features.noting.presentation.survey.ui.StepInputBlock as SurveyStepInputBlock
import com.zalvazo.notapp.features.tickets.presentation.component.TicketsComponent
import com.zalvazo.notapp.features.tickets.presentation.ui.TicketsComposables
import com.zalvazo.notapp.features.tickets.presentation.ui.StepInputBlock as TicketsStepInputBlock
import app.join.events.JoinEventUiState
import invitemodel.EnterInviteCodeState
import app.campaign.chat.JoinUiState
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.upload_cancel
import org.jetbrains.compose.resources.stringResource
import app.survey.state.SurveyUiState
import ticketsmodel.TicketsUiState
import app.ui.composables2.ResumeUploadBlock
import app.ui.composables2.UploadVideoBlock
import uploadblocks.VideoPickedHandler
import uploadmodel.UploadStepFailed
import uploadmodel.UploadStepProcessing
import uploadmodel.UploadStepSelected
import uploadmodel.UploadVideoComponent
import uploadmodel.UploadVideoState

// region Clickable

internal fun combinedClickableFactory(
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    onLongClickLabel: String?,
    onLongClick: (() -> Unit)?,
    onDoubleClick: (() -> Unit)?,
    onClick: () -> Unit,
): @Composable Modifier.() -> Modifier = {
    combinedClickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = LocalIndication.current,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onLongClickLabel = onLongClickLabel,
        onLongClick = onLongClick,
        onDoubleClick = onDoubleClick,
        onClick = onClick,
    )
}

// endregion

// region Cancel Join Screen

@Composable
fun BoxScope.CancelJoinContent(
    isHintVisible: MutableState<Boolean>,
    component: CancelWizardComponent,
    state: State<CancelJoinState>,
    isKeyboardVisible: Boolean,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    pendingExit: MutableState<Boolean>,
) {
    // Children of this Box draw in declaration order. The back button and the hint come after the
    // Column, so they sit on top of the chat and input and receive touches first where they
    // overlap.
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
                // The bound reference sends the end of bot typing back to this component.
                ChatArea(state.value.chat, component::onBotTypingFinished)
            }
            Spacer(Modifier.height(20.dp))
            // Input is enabled only when the step is ready and nothing is loading; either flag
            // alone disables it. The weight lets the block take all height left after the fixed
            // gaps.
            CancelStepInputBlock(
                state.value.step,
                state.value.isReady && !state.value.isLoading,
                component::onIntent,
                Modifier.fillMaxWidth().weight(1f),
            )
            // The 8dp gap stays fixed under the weighted input block, because weighted children
            // only share the height left after fixed children.
            Spacer(Modifier.height(8.dp))
        }
        // Status bar insets are applied first, so the 8dp offsets are measured from below the
        // status bar, not from the screen edge.
        Box(
            Modifier
                .align(Alignment.TopStart)
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(start = 8.dp, top = 8.dp),
        ) {
            IconButton(
                onClick = remember(isKeyboardVisible, focusManager, keyboardController, component) {
                    // The handler is rebuilt whenever isKeyboardVisible changes, so a press acts
                    // on the keyboard state of the latest composition.
                    BackPressHandler(isKeyboardVisible, focusManager, keyboardController, pendingExit, component, isHintVisible)
                },
                content = CancelComposables.backButtonContent,
            )
        }
        // The hint overlays the bottom of the content 24dp above the navigation bar, and fades in
        // or out as isHintVisible changes.
        AnimatedVisibility(
            visible = isHintVisible.value,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(bottom = 24.dp),
            enter = fadeIn(),
            exit = fadeOut(),
            content = CancelComposables.hintContent,
        )
    }
}

// endregion

// region Join Campaign Screen

@Composable
fun BoxScope.JoinCampaignContent(
    isHintVisible: MutableState<Boolean>,
    component: JoinComponent,
    state: State<JoinUiState>,
    isKeyboardVisible: Boolean,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    pendingExit: MutableState<Boolean>,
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
            // Same enabled rule as the other screens: ready and not loading.
            JoinStepInputBlock(
                state.value.step,
                state.value.isReady && !state.value.isLoading,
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
            IconButton(
                onClick = remember(isKeyboardVisible, focusManager, keyboardController, component) {
                    BackPressHandler(isKeyboardVisible, focusManager, keyboardController, pendingExit, component, isHintVisible)
                },
                content = JoinComposables.backButtonContent,
            )
        }
        // The hint is a sibling of the Column inside the full-size Box, so it overlays the input
        // area rather than taking layout space.
        AnimatedVisibility(
            visible = isHintVisible.value,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(bottom = 24.dp),
            enter = fadeIn(),
            exit = fadeOut(),
            content = JoinComposables.hintContent,
        )
    }
}

// endregion

// region Upload Video Screen

@Composable
fun BoxScope.UploadVideoContent(
    isHintVisible: MutableState<Boolean>,
    component: UploadVideoComponent,
    state: State<UploadVideoState>,
    isKeyboardVisible: Boolean,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    pendingExit: MutableState<Boolean>,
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
            // VideoPickedHandler is remembered with component as key, so the launcher gets the
            // same handler object on every recomposition. A new component builds a new handler.
            val onPicked = remember(component) { VideoPickedHandler(component, 5) }
            val launchPicker = rememberVideoPickerLauncher(onPicked)
            // The action blocks and the cancel button further down never show together. While
            // isUploading is true only the cancel button is shown, and with showActions false
            // nothing is shown here.
            if (state.value.showActions && !state.value.isUploading) {
                // This when is a statement, so a step that is none of the three types below
                // renders no block and leaves the space to the spacers.
                when (state.value.step) {
                    is UploadStepSelected -> {
                        // Each dispatcher is remembered with component as key, so the callbacks
                        // keep their identity across recompositions. The first action also keys on
                        // launchPicker and is rebuilt if the launcher changes.
                        UploadVideoBlock(
                            state.value.videoName,
                            state.value.videoSize,
                            state.value.videoDuration,
                            state.value.videoThumbnail,
                            remember(component, launchPicker) { UploadScreenAction(1, component, launchPicker) },
                            remember(component) { UploadIntentDispatcher(component, 4) },
                            remember(component) { UploadIntentDispatcher(component, 5) },
                            remember(component) { UploadIntentDispatcher(component, 6) },
                            remember(component) { UploadIntentDispatcher(component, 0) },
                            false,
                            Modifier.fillMaxWidth().weight(1f),
                        )
                    }

                    is UploadStepFailed -> {
                        // In the failed step only two dispatchers are wired, codes 1 and 2. The
                        // modifier comes first here, unlike in UploadVideoBlock.
                        ResumeUploadBlock(
                            Modifier.fillMaxWidth().weight(1f),
                            remember(component) { UploadIntentDispatcher(component, 1) },
                            remember(component) { UploadIntentDispatcher(component, 2) },
                        )
                    }

                    is UploadStepProcessing -> {
                        // In the processing step no video details are shown. All four values are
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
            if (state.value.isUploading) {
                // The action blocks are hidden during upload, so this spacer is the only weighted
                // child. It takes all free height and pushes the cancel button to the bottom.
                Spacer(Modifier.weight(1f))
                // The text is read during composition and used as a key of the remembered action
                // below. If the string changes, the action is rebuilt with the new text.
                val cancelText = stringResource(Res.string.upload_cancel)
                // Navigation bar insets are applied before the 16dp vertical padding, so the
                // button clears the system bar and then keeps its own gap.
                Box(
                    Modifier
                        .windowInsetsPadding(WindowInsets.navigationBars)
                        .padding(vertical = 16.dp)
                        .fillMaxWidth(),
                ) {
                    NotOutlinedButton(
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
            // The back button is declared after the Column, so it stays on top of the upload
            // blocks and the cancel button.
            IconButton(
                onClick = remember(isKeyboardVisible, focusManager, keyboardController, component) {
                    BackPressHandler(isKeyboardVisible, focusManager, keyboardController, pendingExit, component, isHintVisible)
                },
                content = UploadComposables.backButtonContent,
            )
        }
        // The hint is aligned to the bottom of the outer Box and is drawn over the cancel button
        // when both are shown.
        AnimatedVisibility(
            visible = isHintVisible.value,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(bottom = 24.dp),
            enter = fadeIn(),
            exit = fadeOut(),
            content = UploadComposables.hintContent,
        )
    }
}

// endregion

// region Join Event Screen

@Composable
fun BoxScope.JoinEventContent(
    isHintVisible: MutableState<Boolean>,
    component: EventJoinComponent,
    state: State<JoinEventUiState>,
    isKeyboardVisible: Boolean,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    pendingExit: MutableState<Boolean>,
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
            // Same enabled rule: ready and not loading.
            EventStepInputBlock(
                state.value.step,
                state.value.isReady && !state.value.isLoading,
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
            IconButton(
                onClick = remember(isKeyboardVisible, focusManager, keyboardController, component) {
                    BackPressHandler(isKeyboardVisible, focusManager, keyboardController, pendingExit, component, isHintVisible)
                },
                content = EventJoinComposables.backButtonContent,
            )
        }
        AnimatedVisibility(
            visible = isHintVisible.value,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(bottom = 24.dp),
            enter = fadeIn(),
            exit = fadeOut(),
            content = EventJoinComposables.hintContent,
        )
    }
}

// endregion

// region Enter Invite Code Screen

@Composable
fun BoxScope.EnterInviteCodeContent(
    isHintVisible: MutableState<Boolean>,
    component: EnterComponent,
    state: State<EnterInviteCodeState>,
    isKeyboardVisible: Boolean,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    pendingExit: MutableState<Boolean>,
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
                // This screen alone passes a theme chat background to ChatArea; the other screens
                // use its default.
                ChatArea(
                    state.value.chat,
                    component::onBotTypingFinished,
                    backgroundColor = MaterialTheme.appColors.chatBackground,
                )
            }
            Spacer(Modifier.height(20.dp))
            // Same enabled rule: ready and not loading.
            EnterStepInputBlock(
                state.value.step,
                state.value.isReady && !state.value.isLoading,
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
            IconButton(
                onClick = remember(isKeyboardVisible, focusManager, keyboardController, component) {
                    BackPressHandler(isKeyboardVisible, focusManager, keyboardController, pendingExit, component, isHintVisible)
                },
                content = EnterScreenLambdas.backButtonContent,
            )
        }
        AnimatedVisibility(
            visible = isHintVisible.value,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(bottom = 24.dp),
            enter = fadeIn(),
            exit = fadeOut(),
            content = EnterScreenLambdas.hintContent,
        )
    }
}

// endregion

// region Survey Screen

@Composable
fun BoxScope.SurveyContent(
    isHintVisible: MutableState<Boolean>,
    component: SurveyComponent,
    state: State<SurveyUiState>,
    isKeyboardVisible: Boolean,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    pendingExit: MutableState<Boolean>,
) {
    Box(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(56.dp))
            BotAvatar(state.value.bot, Modifier.align(Alignment.CenterHorizontally))
            // The survey uses a 16dp gap above the chat and 24dp below it, where most screens use
            // 28dp and 20dp.
            Spacer(Modifier.height(16.dp))
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                ChatArea(state.value.chat, component::onBotTypingFinished)
            }
            Spacer(Modifier.height(24.dp))
            // The survey block takes isReady and isLoading as separate flags, not one combined
            // enabled flag. The question count is null when survey is null or has no questions.
            SurveyStepInputBlock(
                state.value.step,
                state.value.isReady,
                state.value.isLoading,
                state.value.currentQuestion,
                state.value.survey?.questions?.size,
                state.value.isFinished,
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
            IconButton(
                onClick = remember(isKeyboardVisible, focusManager, keyboardController, component) {
                    BackPressHandler(isKeyboardVisible, focusManager, keyboardController, pendingExit, component, isHintVisible)
                },
                content = SurveyCategoryInfoLambdas.backButtonContent,
            )
        }
        AnimatedVisibility(
            visible = isHintVisible.value,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(bottom = 24.dp),
            enter = fadeIn(),
            exit = fadeOut(),
            content = SurveyCategoryInfoLambdas.hintContent,
        )
    }
}

// endregion

// region Tickets Screen

@Composable
fun BoxScope.TicketsContent(
    isHintVisible: MutableState<Boolean>,
    component: TicketsComponent,
    state: State<TicketsUiState>,
    isKeyboardVisible: Boolean,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    pendingExit: MutableState<Boolean>,
) {
    Box(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(56.dp))
            BotAvatar(state.value.bot, Modifier.align(Alignment.CenterHorizontally))
            // Tickets uses tighter gaps, 16dp above the chat and 12dp below, which leaves more
            // height for the weighted input block.
            Spacer(Modifier.height(16.dp))
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                ChatArea(state.value.chat, component::onBotTypingFinished)
            }
            Spacer(Modifier.height(12.dp))
            // Same enabled rule: ready and not loading.
            TicketsStepInputBlock(
                state.value.step,
                state.value.isReady && !state.value.isLoading,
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
            IconButton(
                onClick = remember(isKeyboardVisible, focusManager, keyboardController, component) {
                    BackPressHandler(isKeyboardVisible, focusManager, keyboardController, pendingExit, component, isHintVisible)
                },
                content = TicketsComposables.backButtonContent,
            )
        }
        AnimatedVisibility(
            visible = isHintVisible.value,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(bottom = 24.dp),
            enter = fadeIn(),
            exit = fadeOut(),
            content = TicketsComposables.hintContent,
        )
    }
}

// endregion
