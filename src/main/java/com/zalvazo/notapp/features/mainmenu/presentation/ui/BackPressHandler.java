/*
 * Handles a back press on the main menu in three tiers. If the keyboard was visible when the
 * handler was built, it only clears focus and hides the keyboard. Otherwise, when canExit holds, a
 * second press within two seconds calls exitApp, and a lone press records its time and raises the
 * exit hint flag. When canExit is false, the press goes to onBack. The MutableState fields are
 * passed in, so the timestamp outlives any single handler instance.
 */
package com.zalvazo.notapp.features.mainmenu.presentation.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import app.functions2.Invoke0;

import app.mainmenu.slotconfig.MainMenuComponent;

import kotlin.Unit;

public final class BackPressHandler implements Invoke0 {
    /**
     * Captured at construction, so a handler built while the keyboard was shown keeps taking the
     * keyboard branch until it is replaced.
     */
    public final boolean isKeyboardVisible;
    public final FocusManager focusManager;
    public final SoftwareKeyboardController keyboardController;
    public final MutableState lastBackTime;
    public final MainMenuComponent component;
    public final MutableState exitHintShown;
    public final State canExit;

    public BackPressHandler(boolean isKeyboardVisible, FocusManager focusManager, SoftwareKeyboardController softwareKeyboardController, MutableState lastBackTime, MainMenuComponent component, MutableState exitHintShown, State canExit) {
        this.isKeyboardVisible = isKeyboardVisible;
        this.focusManager = focusManager;
        this.keyboardController = softwareKeyboardController;
        this.lastBackTime = lastBackTime;
        this.component = component;
        this.exitHintShown = exitHintShown;
        this.canExit = canExit;
    }

    @Override
    public final Object invoke() {
        long currentMillis;
        // Priority: clear focus and keyboard first, then double-press exit when canExit,
        // otherwise delegate to onBack.
        if (this.isKeyboardVisible) {
            // Passing true forces focus to clear even if the focused element would hold on to it.
            this.focusManager.clearFocus(true);
            SoftwareKeyboardController softwareKeyboardController = this.keyboardController;
            // The controller may be null, and then only focus is cleared.
            if (softwareKeyboardController != null) {
                softwareKeyboardController.hide();
            }
        } else {
            // canExit is read when the button is pressed, unlike isKeyboardVisible, which was
            // fixed at construction.
            boolean canExit = ((Boolean) this.canExit.getValue()).booleanValue();
            MainMenuComponent mainMenuComponent = this.component;
            if (canExit) {
                // Wall-clock epoch milliseconds: with the last press at 10,000 and this one at
                // 11,500, the gap of 1,500 is under 2000 and the app exits, while at 12,000 the
                // gap equals 2000 and the press only rearms.
                currentMillis = kotlin.time.Clock.System.INSTANCE.now().toEpochMilliseconds();
                MutableState mutableState = this.lastBackTime;
                // A second back press within two seconds exits the app
                if (currentMillis - ((Number) mutableState.getValue()).longValue() < 2000) {
                    mainMenuComponent.exitApp();
                } else {
                    // Rearming moves the timestamp to this press, so the two-second window
                    // restarts; the hint flag is set to true here but never cleared.
                    mutableState.setValue(currentMillis);
                    this.exitHintShown.setValue(Boolean.TRUE);
                }
            } else {
                mainMenuComponent.onBack();
            }
        }
        return Unit.INSTANCE;
    }
}
