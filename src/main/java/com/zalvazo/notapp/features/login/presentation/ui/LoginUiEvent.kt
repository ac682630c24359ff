/*
 * Defines the login flow's plain action events as singletons, plus one class carrying the terms
 * checkbox's value. Each one is a LoginEvent, so it goes wherever that type is accepted.
 */
package com.zalvazo.notapp.features.login.presentation.ui

import app.login.LoginEvent

/** The login's button and checkbox events that carry no text of their own. */
sealed interface LoginUiEvent : LoginEvent {
    data object OnboardingPrimary : LoginUiEvent
    data object OnboardingSecondary : LoginUiEvent
    /**
     * The only event with a payload: the checkbox's new state.
     */
    data class PhoneAcceptedTermsChanged(val accepted: Boolean) : LoginUiEvent
    data object PhoneSendCode : LoginUiEvent
    data object OpenTerms : LoginUiEvent
    data object OtpVerify : LoginUiEvent
    data object NameFinish : LoginUiEvent
    data object AvatarGallery : LoginUiEvent
    data object ConfirmTapped : LoginUiEvent
    data object ConfirmCancelTapped : LoginUiEvent
    data object AppUpdateTapped : LoginUiEvent
    data object AppCloseTapped : LoginUiEvent
}
