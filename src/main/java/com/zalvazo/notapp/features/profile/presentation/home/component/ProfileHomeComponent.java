/*
 * Contract for the profile home screen. It exposes ProfileUiState as an observable Decompose Value
 * and offers Instagram connect, Instagram refresh and edit-profile actions.
 */
package com.zalvazo.notapp.features.profile.presentation.home.component;

import app.ui.state.ProfileUiState;
import com.arkivanov.decompose.value.Value;

public interface ProfileHomeComponent {

    Value<ProfileUiState> getUiState();

    void onConnectInstagram();

    void refreshInstagram();

    void onEditProfile();
}
