/*
 * Holds profile fields, with an id that defaults to null when omitted.
 */
package com.zalvazo.notapp.features.login.domain.model

data class UpdateProfileData(
    val id: Long? = null,
    val name: String,
    val image: String,
    val gender: String,
    val birthdate: Long,
    val status: String,
)
