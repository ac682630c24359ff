/*
 * Result of connecting Instagram: the linked username, which may be null.
 */
package com.zalvazo.notapp.features.profile.domain.model

data class ProfileConnectInstagramData(
    val username: String?
)
