package com.zalvazo.notapp.features.campaign.presentation.join.component;

import com.arkivanov.decompose.value.Value;

import app.campaign.chat.ChatIntent;

/**
 * Join wizard Component.
 * Surfaces the wizard UI state and exposes the user intents the UI needs:
 *  - onIntent: submit a user intent.
 *  - onBotTypingFinished: the bot message finished rendering.
 *  - closeWizard: close the wizard.
 */
public interface JoinComponent {

    Value getUiState();

    /**
     * Every user action reaches the wizard through this one method as a ChatIntent
     * value.
     */
    void onIntent(ChatIntent intent);

    void onBotTypingFinished();

    void closeWizard();
}
