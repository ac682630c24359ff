/*
 * Performs a focus action for the buy form when invoked with no arguments, chosen by kind. Kinds 1
 * and 2 try to move focus down to the next field and close the keyboard only when no move is
 * possible; kind 0 and any other value close it at once. Closing hides the software keyboard when
 * a controller is present, then forces focus off. invoke returns Unit in every case.
 */
package com.zalvazo.notapp.features.wallet.presentation.buy.ui;

import androidx.compose.ui.focus.FocusDirection;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import app.functions2.a_2;
import kotlin.Unit;

public final class FocusActionFunction implements a_2 {
    public final int kind;
    public final FocusManager focusManager;
    public final SoftwareKeyboardController keyboardController;

    /**
     * Both constructors set the same three fields; only the order of the parameters differs.
     */
    public FocusActionFunction(FocusManager focusManager, SoftwareKeyboardController keyboardController, int kind) {
        this.kind = kind;
        this.focusManager = focusManager;
        this.keyboardController = keyboardController;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                SoftwareKeyboardController keyboardController = this.keyboardController;
                // The controller may be null, in which case only focus is cleared.
                if (keyboardController != null) {
                    keyboardController.hide();
                }

                // Passing true forces focus off even if the focused element would otherwise keep
                // it.
                this.focusManager.clearFocus(true);
                break;
            }
            case 1: {
                // Move to the next field; when there is none, close the keyboard.
                if (!this.focusManager.moveFocus_3ESFkO8(FocusDirection.Companion.getDown_dhqQ_8s())) {
                    SoftwareKeyboardController keyboardController = this.keyboardController;
                    if (keyboardController != null) {
                        keyboardController.hide();
                    }
                    this.focusManager.clearFocus(true);
                }
                break;
            }
            // Same steps as kind 1; for example, on the last field moveFocus returns false, so the
            // keyboard is hidden and focus cleared.
            case 2: {
                if (!this.focusManager.moveFocus_3ESFkO8(FocusDirection.Companion.getDown_dhqQ_8s())) {
                    SoftwareKeyboardController keyboardController = this.keyboardController;
                    if (keyboardController != null) {
                        keyboardController.hide();
                    }
                    this.focusManager.clearFocus(true);
                }
                break;
            }
            // Any kind other than 0, 1 and 2 lands here and behaves exactly like kind 0.
            default: {
                SoftwareKeyboardController keyboardController = this.keyboardController;
                if (keyboardController != null) {
                    keyboardController.hide();
                }

                this.focusManager.clearFocus(true);
                break;
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Variant that takes the keyboard controller first; the resulting object is the same as from
     * the other constructor.
     */
    public FocusActionFunction(SoftwareKeyboardController keyboardController, FocusManager focusManager, int kind) {
        this.kind = kind;
        this.keyboardController = keyboardController;
        this.focusManager = focusManager;
    }
}
