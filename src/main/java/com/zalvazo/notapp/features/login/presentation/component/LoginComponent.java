package com.zalvazo.notapp.features.login.presentation.component;

import com.arkivanov.decompose.value.Value;

import app.login.LoginEvent;

/**
 * Both getters return an untyped Value, so callers must cast the contents.
 */
public interface LoginComponent {
    Value getChildStack();

    Value getUi();

    void onIntent(LoginEvent intent);

    void onBack();

    void onBotTypingFinished();

    void exitApp();
}
