/*
 * Pairs an access token string with a ConfirmOtpUser in one immutable value.
 */
package com.zalvazo.notapp.features.login.domain.model

import app.model.ConfirmOtpUser

data class ConfirmOtpData(
    val accessToken: String,
    val user: ConfirmOtpUser,
)
