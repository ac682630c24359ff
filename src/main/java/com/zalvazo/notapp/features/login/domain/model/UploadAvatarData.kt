/*
 * Wraps a single link string in an immutable data class value.
 */
package com.zalvazo.notapp.features.login.domain.model

data class UploadAvatarData(
    val link: String,
)
