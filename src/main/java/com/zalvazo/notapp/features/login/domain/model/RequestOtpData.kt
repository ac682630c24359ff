/*
 * Pairs a mobile number string with a token string as one value.
 */
package com.zalvazo.notapp.features.login.domain.model

data class RequestOtpData(
    val mobile: String,
    val token: String,
)
