/*
 * Contract for the invite-code entry screen: it publishes EnterInviteCodeState as a Decompose
 * Value and accepts intents, wizard closing and the end of bot typing.
 */
package com.zalvazo.notapp.features.invite.presentation.enter.component;

import com.arkivanov.decompose.value.Value;

import invitestate.EnterInviteCodeState;
import invitestate.InviteIntent;

public interface EnterComponent {
    public abstract Value<EnterInviteCodeState> getUiState();

    public abstract void onIntent(InviteIntent intent);

    public abstract void closeWizard();

    public abstract void onBotTypingFinished();
}
