/*
 * Kotlinx-serializable payload holding a single invite code string.
 */
package com.zalvazo.notapp.features.invite.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class InviteValidateRequestDto(val code: String)
