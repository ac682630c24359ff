/*
 * A serializable single-field body whose JSON key stays camelCase "fileType", because no
 * SerialName renames it.
 */
package com.zalvazo.notapp.features.campaign.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class UploadInitRequestDto(
    val fileType: String
)
