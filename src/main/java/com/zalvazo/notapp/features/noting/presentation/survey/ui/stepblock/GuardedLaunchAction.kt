/*
 * Wraps a submit action as a no-argument function. Each call checks two state flags and, if
 * submitting is allowed, launches ShareCaptureCoroutine in the given scope. It passes along the
 * callback, message and every state holder it was built with, so the coroutine works on the same
 * state the caller observes.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock

import androidx.compose.runtime.MutableState

import com.zalvazo.notapp.core.presentation.capture.CaptureResultHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GuardedLaunchAction(
    private val scope: CoroutineScope,
    private val canSubmit: MutableState<Boolean>,
    private val isSubmitting: MutableState<Boolean>,
    private val captureController: CaptureResultHandler,
    private val onResult: (InstagramProfileInput) -> Unit,
    private val message: String,
    private val selectedOption: MutableState<InstagramUserOption?>,
    private val draft: MutableState<InstagramProfileDraft?>,
    private val errorState: MutableState<String?>,
    private val isBusy: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Both flags are read at call time. If canSubmit is false or a submission is already
        // running, the call does nothing and launches no coroutine.
        if (canSubmit.value && !isSubmitting.value) {
            scope.launch {
                // The MutableState objects are handed over as they are, so writes made inside the
                // coroutine show up directly in the caller's state.
                ShareCaptureCoroutine(
                    captureController = captureController,
                    onResult = onResult,
                    message = message,
                    isSubmitting = isSubmitting,
                    selectedOption = selectedOption,
                    draft = draft,
                    errorState = errorState,
                    isBusy = isBusy,
                )
            }
        }
    }
}
