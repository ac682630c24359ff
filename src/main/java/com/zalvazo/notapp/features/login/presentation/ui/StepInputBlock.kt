package com.zalvazo.notapp.features.login.presentation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.login.ConfirmDialog
import com.zalvazo.notapp.features.login.presentation.model.FlowStep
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
    val onEvent: (LoginUiEvent) -> Unit,
    val screenType: Int,
) {
    /**
     * Each branch casts step with an unchecked cast to the type tied to its screenType, so the two
     * must agree or composition throws ClassCastException.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        // Values 0 through 5 pick a fixed block; any other value, negatives included, falls
        // through to the update-app block.
        when (screenType) {

            0 -> OnboardingBlock(
                enabled = (step as FlowStep.Onboarding).enabled,
                onPrimary = { onEvent(LoginUiEvent.OnboardingPrimary) },
                onSecondary = { onEvent(LoginUiEvent.OnboardingSecondary) },
                modifier = Modifier.fillMaxSize(),
            )

            1 -> {
                val state = step as FlowStep.Phone

                // Inside with, the unqualified names and isValid() resolve against the phone step.
                with(state) {
                    PhoneBlock(
                        number = number,
                        checks = checks,
                        acceptedTerms = acceptedTerms,
                        autoFocus = autoFocus,
                        canSendOtp = isValid(),

                        onNumberChanged = {
                            onEvent(LoginUiEvent.PhoneNumberChanged(it))
                        },
                        onAcceptedTermsChange = {
                            onEvent(LoginUiEvent.PhoneAcceptedTermsChanged(it))
                        },
                        onSendCode = {
                            onEvent(LoginUiEvent.PhoneSendCode)
                        },
                        onOpenTerms = {
                            onEvent(LoginUiEvent.OpenTerms)
                        },

                        modifier = Modifier.fillMaxSize()
                    )
                }
            }

            2 -> {
                val state = step as FlowStep.Otp

                // Verification is enabled only at exactly 5 characters, so a 4- or 6-character
                // code leaves it disabled.
                OtpBlock(
                    code = state.code,
                    remainingSec = state.remainingSec,
                    canVerify = state.code.length == 5,

                    onCodeChanged = {
                        onEvent(LoginUiEvent.OtpCodeChanged(it))
                    },
                    onResend = {
                        onEvent(LoginUiEvent.OtpResend)
                    },
                    onVerify = {
                        onEvent(LoginUiEvent.OtpVerify)
                    },
                    onBackToPhone = {
                        onEvent(LoginUiEvent.OtpBackToPhone)
                    },

                    modifier = Modifier.fillMaxSize()
                )
            }

            3 -> {
                val state = step as FlowStep.Name

                NameBlock(
                    value = state.value,
                    checksPassed = state.checks,
                    canFinish = state.isValid(),

                    onValueChanged = {
                        onEvent(LoginUiEvent.NameChanged(it))
                    },
                    onFinish = {
                        onEvent(LoginUiEvent.NameFinish)
                    },

                    modifier = Modifier.fillMaxSize()
                )
            }

            // The three values AvatarBlock passes to onFinish are dropped, and AvatarFinish
            // carries none of them.
            4 -> AvatarBlock(
                selectedFileName = (step as FlowStep.Avatar).selectedFileName,
                onGalleryClick = { onEvent(LoginUiEvent.AvatarGallery) },
                onRandomClick = { onEvent(LoginUiEvent.AvatarRandom) },
                onFinish = { _, _, _ -> onEvent(LoginUiEvent.AvatarFinish) },
                modifier = Modifier.fillMaxSize(),
            )

            5 -> {
                // The holder starts at null and survives recomposition only while this branch
                // stays composed, so nothing is drawn on the first frame until the effect below
                // has run.
                val dialogState = remember {
                    mutableStateOf<ConfirmDialog?>(null)
                }

                // Keeps the last confirm step so the block stays visible while it animates out
                LaunchedEffect(step) {
                    // A step that is not a ConfirmDialog leaves the previous value in place rather
                    // than clearing it.
                    val newDialog = (step as? ConfirmDialog)
                    if (newDialog != null)
                        dialogState.value = newDialog
                }
                // Inside run, confirmLabel and cancelLabel are read from the held dialog, not from
                // the current step.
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
                val updatedApp = step as FlowStep.UpdateApp
                UpdateAppBlock(
                    updateLabel = updatedApp.updateLabel,
                    closeLabel = updatedApp.closeLabel,
                    onUpdate = { onEvent(LoginUiEvent.AppUpdateTapped) },
                    onClose = { onEvent(LoginUiEvent.AppCloseTapped) },
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}
