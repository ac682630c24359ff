/*
 * Back-press handler shared by several screens: one Function0 class whose factoryIndex picks which
 * screen's handleBackPress receives the captured enabled flag, focus manager, keyboard controller,
 * last-press state, component and exit-prompt state. Branches 0 to 4, 6, 7 and the default
 * delegate, casting the stored component to the type that screen expects. Branch 5 handles the
 * login screen inline. Every branch returns Unit.
 */
package com.zalvazo.notapp.features.campaign.presentation.cancel.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.zalvazo.notapp.features.campaign.presentation.cancel.component.CancelWizardComponent;
import com.zalvazo.notapp.features.campaign.presentation.join.component.JoinComponent;
import com.zalvazo.notapp.features.campaign.presentation.join.ui.JoinCampaignScreenKt;
import com.zalvazo.notapp.features.campaign.presentation.upload.ui.UploadVideoScreenContent;
import com.zalvazo.notapp.features.event.presentation.join.component.EventJoinComponent;
import com.zalvazo.notapp.features.event.presentation.join.ui.JoinEventScreenKt;
import com.zalvazo.notapp.features.invite.presentation.enter.component.EnterComponent;
import com.zalvazo.notapp.features.invite.presentation.enter.ui.EnterInviteCodeScreenKt;
import com.zalvazo.notapp.features.login.presentation.component.LoginComponent;
import com.zalvazo.notapp.features.profile.presentation.connect.component.ConnectInstagramComponent;
import com.zalvazo.notapp.features.profile.presentation.connect.ui.ConnectInstagramScreenKt;
import com.zalvazo.notapp.features.profile.presentation.edit.component.EditProfileComponent;
import com.zalvazo.notapp.features.profile.presentation.edit.ui.EditProfileScreenKt;
import com.zalvazo.notapp.features.tickets.presentation.component.TicketsComponent;
import com.zalvazo.notapp.features.tickets.presentation.ui.TicketsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import m7.j_2;

import app.upload.model.CampaignUploadState;

public final class CancelActionLambda implements Function0 {
    /**
     * Any value outside 0 to 7 reaches the default branch, which treats the component as a
     * TicketsComponent.
     */
    public final int factoryIndex;
    public final boolean $enabled;
    public final FocusManager $focusManager;
    public final SoftwareKeyboardController $keyboardController;
    public final MutableState $lastBackPressed;
    /**
     * Typed Object because the branches use different component types; a component that does not
     * match the branch chosen by factoryIndex fails with a ClassCastException at invoke.
     */
    public final Object $component;
    public final MutableState $exitPrompted;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (factoryIndex) {
            case 0:
                CancelScreenKt.handleBackPress($enabled, $focusManager, $keyboardController, $lastBackPressed, (CancelWizardComponent) $component, $exitPrompted);
                return Unit.INSTANCE;
            case 1:
                JoinCampaignScreenKt.handleBackPress($enabled, $focusManager, $keyboardController, $lastBackPressed, (JoinComponent) $component, $exitPrompted);
                return Unit.INSTANCE;
            case 2:
                UploadVideoScreenContent.handleBackPress($enabled, $focusManager, $keyboardController, $lastBackPressed, (CampaignUploadState) $component, $exitPrompted);
                return Unit.INSTANCE;
            case 3:
                JoinEventScreenKt.handleBackPress($enabled, $focusManager, $keyboardController, $lastBackPressed, (EventJoinComponent) $component, $exitPrompted);
                return Unit.INSTANCE;
            case 4:
                EnterInviteCodeScreenKt.handleBackPress($enabled, $focusManager, $keyboardController, $lastBackPressed, (EnterComponent) $component, $exitPrompted);
                return Unit.INSTANCE;
            case 5: {
                LoginComponent component = (LoginComponent) $component;
                // When enabled, a press only drops focus and hides the keyboard if a controller is
                // present; the stored press time and the prompt flag are left alone.
                if ($enabled) {
                    $focusManager.clearFocus(true);
                    SoftwareKeyboardController keyboardController = $keyboardController;
                    if (keyboardController != null) {
                        keyboardController.hide();
                    }
                } else {
                    // A second back press within two seconds exits; otherwise remember it and prompt.
                    long now = j_2.a.now().a();
                    // lastBackPressed must hold a Number. With a stored press of 10000 and now
                    // 11500, the gap of 1500 is under 2000, so exitApp runs; with now 12500, the
                    // gap is 2500, so the time is stored and the prompt shown.
                    if (now - ((Number) $lastBackPressed.getValue()).longValue() < 2000L) {
                        // Exiting leaves the stored time and the prompt flag unchanged.
                        component.exitApp();
                    } else {
                        // Storing now makes the next press measured from this one; nothing in this
                        // class sets the prompt flag back to false.
                        $lastBackPressed.setValue(now);
                        $exitPrompted.setValue(Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 6:
                ConnectInstagramScreenKt.handleBackPress($enabled, $focusManager, $keyboardController, $lastBackPressed, (ConnectInstagramComponent) $component, $exitPrompted);
                return Unit.INSTANCE;
            case 7:
                EditProfileScreenKt.handleBackPress($enabled, $focusManager, $keyboardController, $lastBackPressed, (EditProfileComponent) $component, $exitPrompted);
                return Unit.INSTANCE;
            default:
                TicketsScreenKt.handleBackPress($enabled, $focusManager, $keyboardController, $lastBackPressed, (TicketsComponent) $component, $exitPrompted);
                return Unit.INSTANCE;
        }
    }

    /**
     * The index comes last; mutableState is stored as lastBackPressed and mutableState2 as
     * exitPrompted.
     */
    public CancelActionLambda(boolean enabled, FocusManager focusManager, SoftwareKeyboardController softwareKeyboardController, MutableState mutableState, Object component, MutableState mutableState2, int index) {
        this.factoryIndex = index;
        $enabled = enabled;
        $focusManager = focusManager;
        $keyboardController = softwareKeyboardController;
        $lastBackPressed = mutableState;
        $component = component;
        $exitPrompted = mutableState2;
    }
}
