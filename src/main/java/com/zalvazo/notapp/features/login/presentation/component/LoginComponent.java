package com.zalvazo.notapp.features.login.presentation.component;

import com.arkivanov.decompose.router.stack.ChildStack;
import com.arkivanov.decompose.value.Value;

import app.login.LoginEvent;
import app.login.LoginUiState;

/**
 * The login: its stack (the wizard and the rules page) and the wizard's state.
 */
public interface LoginComponent {
    Value<ChildStack<?, ?>> getChildStack();

    Value<LoginUiState> getUi();

    void onIntent(LoginEvent intent);

    void onBack();

    void onBotTypingFinished();

    void exitApp();
}
