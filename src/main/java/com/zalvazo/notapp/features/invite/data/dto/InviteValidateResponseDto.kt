/*
 * Kotlinx-serializable message, reason and ok flag; decoding fails if any field is missing.
 */
package com.zalvazo.notapp.features.invite.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class InviteValidateResponseDto(val msg: String, val reason: String, val ok: Boolean)
