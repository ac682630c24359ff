/*
 * Serializable wrapper nesting the confirm-OTP token object beside its user object.
 */
package com.zalvazo.notapp.features.login.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmOtpDataDto(
    val token: ConfirmOtpTokenDto,
    val user: ConfirmOtpUserDto,
)
