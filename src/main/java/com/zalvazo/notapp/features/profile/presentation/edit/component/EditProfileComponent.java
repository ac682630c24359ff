/*
 * Contract for the edit-profile wizard screen. A Decompose Value carries EditProfileState for the
 * UI to observe, and user actions come in as EditProfileIntent through onIntent.
 */
package com.zalvazo.notapp.features.profile.presentation.edit.component;

import editprofile.EditProfileIntent;
import editprofile.EditProfileState;

import com.arkivanov.decompose.value.Value;

public interface EditProfileComponent {

    void onBotTypingFinished();

    void closeWizard();

    Value<EditProfileState> getUiState();

    void onIntent(EditProfileIntent intent);
}
