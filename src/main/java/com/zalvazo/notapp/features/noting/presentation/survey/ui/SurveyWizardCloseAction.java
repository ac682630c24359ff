/*
 * Zero-argument callback that either closes the survey wizard or hands off to back-press handling,
 * chosen by a flag captured at construction. Every input is fixed when the instance is built, so
 * the two booleans reflect that moment, while reading the MutableState holders gives their current
 * contents.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.zalvazo.notapp.features.noting.presentation.survey.component.SurveyComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SurveyWizardCloseAction implements Function0 {
    public final boolean shouldClose;
    public final SurveyComponent component;
    public final boolean isInputActive;
    public final FocusManager focusManager;
    public final SoftwareKeyboardController keyboardController;
    public final MutableState inputState;
    public final MutableState confirmState;

    public SurveyWizardCloseAction(final boolean shouldClose, final SurveyComponent component, final boolean isInputActive, final FocusManager focusManager, final SoftwareKeyboardController keyboardController, final MutableState inputState, final MutableState confirmState) {
        this.shouldClose = shouldClose;
        this.component = component;
        this.isInputActive = isInputActive;
        this.focusManager = focusManager;
        this.keyboardController = keyboardController;
        this.inputState = inputState;
        this.confirmState = confirmState;
    }

    @Override
    public final Object invoke() {
        // When shouldClose is true, the component closes the wizard directly, and the input flag,
        // focus, keyboard and both states are left untouched.
        if (this.shouldClose) {
            this.component.closeWizard();
        }
        else {
            // Otherwise SurveyWizardScreenKt.handleBackPress decides the outcome from the input
            // flag, focus manager, keyboard controller and both states.
            SurveyWizardScreenKt.handleBackPress(this.isInputActive, this.focusManager, this.keyboardController, this.inputState, this.component, this.confirmState);
        }
        return Unit.INSTANCE;
    }
}
