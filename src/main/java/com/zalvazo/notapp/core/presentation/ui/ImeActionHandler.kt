/*
 * Runs a keyboard action as a function of KeyboardActionScope, so it can be passed where a
 * keyboard action lambda is expected, and ignores the scope. Every actionType, 0 or otherwise,
 * runs onAction, hides the software keyboard if a controller is present, then clears focus, in
 * that order.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class ImeActionHandler(
    val onAction: () -> Unit,
    val softwareKeyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager,
    val actionType: Int
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        when (actionType) {
            0 -> {
                onAction()
                softwareKeyboardController?.hide()
                focusManager.clearFocus()
            }

            else -> {
                onAction()
                softwareKeyboardController?.hide()
                focusManager.clearFocus()
            }
        }
    }
}
