/*
 * Renders the login wizard's input area below the chat. The composable function maps the current
 * FlowStep to a screen type number, remembers the latest step of each type, and stacks seven
 * AnimatedVisibility slots in one Box, where at most the slot matching the current type is
 * visible. Each slot builds a StepInputBlock object for its remembered step and invokes it. That
 * object casts the step to its concrete type, renders the matching block, and turns user actions
 * into LoginEvent values passed to the callback. The type number and the step must agree, because
 * each branch casts with as.
 */
package com.zalvazo.notapp.features.login.presentation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.login.AvatarPicked
import app.login.AvatarSelection
import app.login.AvatarSkipClicked
import app.login.ConfirmDialog
import app.login.FlowStep
import app.login.LoginEvent
import app.login.NameTextChanged
import app.login.NameValidation
import app.login.OnboardingState
import app.login.OtpResendClicked
import app.login.OtpSecondaryClicked
import app.login.OtpState
import app.login.OtpTextChanged
import app.login.PhoneState
import app.login.PhoneTextChanged
import app.login.UpdateApp
import app.login.stepblock.AvatarBlock
import app.login.stepblock.ConfirmBlock
import app.login.stepblock.NameBlock
import app.login.stepblock.OnboardingBlock
import app.login.stepblock.OtpBlock
import app.login.stepblock.PhoneBlock
import app.login.stepblock.UpdateAppBlock

/**
 * Content shown inside an AnimatedVisibility for one login step;
 * [screenType] selects which step's block is rendered.
 */
class StepInputBlock(
    val step: FlowStep,
    val onEvent: (LoginEvent) -> Unit,
    val screenType: Int,
) {
    /**
     * Invoked from inside an AnimatedVisibility content lambda as StepInputBlock(step, onIntent,
     * type)(this), so it recomposes whenever that slot's content does.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        // Each numbered branch casts step with as, so a step whose type does not match screenType
        // throws ClassCastException. Any number outside 0..5 falls to else and is cast to
        // UpdateApp.
        when (screenType) {

            // Only showBack comes from the state. Next and previous send fixed events that carry
            // no payload.
            0 -> OnboardingBlock(
                showBack = (step as OnboardingState).showBack,
                onNext = { onEvent(LoginUiEvent.OnboardingPrimary) },
                onPrevious = { onEvent(LoginUiEvent.OnboardingSecondary) },
                modifier = Modifier.fillMaxSize(),
            )

            1 -> {
                val state = step as PhoneState

                // Inside with, the unqualified names and isValid resolve against the phone step.
                with(state) {
                    // isError is fixed to false here, so the submit button's enabled state comes
                    // only from the phone state's isValid.
                    PhoneBlock(
                        number = number,
                        checks = checks,
                        acceptedTerms = acceptedTerms,
                        isError = false,
                        enabled = isValid,

                        onText = {
                            onEvent(PhoneTextChanged(it))
                        },
                        onAcceptedTermsChange = {
                            onEvent(LoginUiEvent.PhoneAcceptedTermsChanged(it))
                        },
                        onOpenTerms = {
                            onEvent(LoginUiEvent.OpenTerms)
                        },
                        onSubmit = {
                            onEvent(LoginUiEvent.PhoneSendCode)
                        },

                        modifier = Modifier.fillMaxSize()
                    )
                }
            }

            2 -> {
                val state = step as OtpState

                // The submit button is enabled only when the code is exactly 5 characters long.
                // For example, "1234" keeps it disabled and "12345" enables it. The resend
                // countdown shows remainingSec.
                OtpBlock(
                    code = state.code,
                    seconds = state.remainingSec,
                    enabled = state.code.length == 5,

                    onText = {
                        onEvent(OtpTextChanged(it))
                    },
                    onSubmit = {
                        onEvent(LoginUiEvent.OtpVerify)
                    },
                    onChangePhone = {
                        onEvent(OtpSecondaryClicked(it))
                    },
                    onResend = {
                        onEvent(OtpResendClicked(it))
                    },

                    modifier = Modifier.fillMaxSize()
                )
            }

            3 -> {
                val state = step as NameValidation

                // isValid() is called again on every recomposition. The block's error receives the
                // state's checks as they are.
                NameBlock(
                    value = state.value,
                    error = state.checks,
                    isValid = state.isValid(),

                    onText = {
                        onEvent(NameTextChanged(it))
                    },
                    onSubmit = {
                        onEvent(LoginUiEvent.NameFinish)
                    },

                    modifier = Modifier.fillMaxSize()
                )
            }

            // A picked image goes up as AvatarPicked; skipping echoes the skip button's label.
            4 -> AvatarBlock(
                defaultFileName = (step as AvatarSelection).selectedFileName,
                onPick = { onEvent(LoginUiEvent.AvatarGallery) },
                onSkip = { onEvent(AvatarSkipClicked(it)) },
                onPicked = { fileName, mimeType, bytes -> onEvent(AvatarPicked(fileName, mimeType, bytes)) },
                modifier = Modifier.fillMaxSize(),
            )

            // Unlike the other branches, this one uses a safe cast and keeps its own remembered
            // copy of the dialog.
            5 -> {
                // The state starts as null, so ConfirmBlock renders nothing until the effect below
                // has run after composition.
                val dialogState = remember {
                    mutableStateOf<ConfirmDialog?>(null)
                }

                // Keeps the last confirm step so the block stays visible while it animates out
                LaunchedEffect(step) {
                    // A step that is not a ConfirmDialog leaves the previous dialog in place, so
                    // its labels stay on screen during the exit animation.
                    val newDialog = (step as? ConfirmDialog)
                    if (newDialog != null)
                        dialogState.value = newDialog
                }
                // Inside run, confirmLabel and cancelLabel resolve against the kept dialog.
                dialogState.value?.run {
                    ConfirmBlock(
                        confirmLabel = confirmLabel,
                        cancelLabel = cancelLabel,
                        onCancel = { onEvent(LoginUiEvent.ConfirmCancelTapped) },
                        onConfirm = { onEvent(LoginUiEvent.ConfirmTapped) },
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }

            else -> {
                // Reached for type 6 and for any other unmatched number.
                val updatedApp = step as UpdateApp
                UpdateAppBlock(
                    updateText = updatedApp.updateLabel,
                    closeText = updatedApp.closeLabel,
                    onUpdate = { onEvent(LoginUiEvent.AppUpdateTapped) },
                    onClose = { onEvent(LoginUiEvent.AppCloseTapped) },
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}

/**
 * The wizard's input below the chat: the block of the current [step], one at a time, all in one
 * box so that a leaving block and an entering one overlap. While [inputVisible] is false (the bot
 * is typing or a request runs) every block hides.
 */
@Composable
fun StepInputBlock(
    step: FlowStep,
    inputVisible: Boolean,
    onIntent: (LoginEvent) -> Unit,
    modifier: Modifier,
) {
    // Any other FlowStep subtype maps to -1. In that case no slot matches, every block hides, and
    // lastSteps is not updated.
    val screenType = when (step) {
        is OnboardingState -> 0
        is PhoneState -> 1
        is OtpState -> 2
        is NameValidation -> 3
        is AvatarSelection -> 4
        is ConfirmDialog -> 5
        is UpdateApp -> 6
        else -> -1
    }
    // A leaving block keeps the last step of its own type, so its cast holds while it animates out.
    val lastSteps = remember { mutableMapOf<Int, FlowStep>() }
    // The map is plain and not Compose state, so this write during composition triggers no
    // recomposition. It holds at most one entry per type, and each new step of a type replaces the
    // old one.
    if (screenType >= 0) lastSteps[screenType] = step
    Box(modifier = modifier.fillMaxSize()) {
        // All seven slots are always composed, so a leaving block and an entering block animate at
        // the same time. matchParentSize makes them overlap in the Box.
        for (type in 0..6) {
            val shown = lastSteps[type]
            // On entry the block fades in over 180 ms, slides up from a third of its height, and
            // expands over 220 ms. On exit it shrinks over 200 ms and fades over 160 ms.
            AnimatedVisibility(
                visible = inputVisible && screenType == type,
                modifier = Modifier.matchParentSize(),
                enter = fadeIn(tween(180)) + slideInVertically(tween(220)) { it / 3 } + expandVertically(tween(220)),
                exit = shrinkVertically(tween(200)) + fadeOut(tween(160)),
            ) {
                // shown is null only for types that have not been seen yet. Such a slot cannot be
                // visible, because matching screenType fills its entry first.
                if (shown != null) StepInputBlock(shown, onIntent, type)(this)
            }
        }
    }
}
