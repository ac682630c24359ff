/*
 * Defines the JSON shape of a profile response for kotlinx.serialization: an Instagram account
 * snapshot, a current level, a list of levels and review fields, with nested types for the account
 * and each level.
 */
package com.zalvazo.notapp.features.profile.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a body missing any key still decodes, with null or an empty
 * levels list in its place.
 */
@Serializable
data class InstagramProfileResponseDto(
    val instagram: InstagramDto? = null,
    @SerialName("current_level")
    val currentLevel: LevelDto? = null,
    val levels: List<LevelDto> = emptyList(),
    val status: String? = null,
    @SerialName("review_notes")
    val reviewNotes: String? = null,
    val username: String? = null
) {
    /**
     * An absent follower_count decodes as null, not zero.
     */
    @Serializable
    data class InstagramDto(
        val username: String? = null,
        val bio: String? = null,
        @SerialName("profile_image")
        val profileImage: String? = null,
        @SerialName("post_count")
        val postCount: Int? = null,
        @SerialName("follower_count")
        val followerCount: Int? = null,
        @SerialName("following_count")
        val followingCount: Int? = null,
        @SerialName("is_public")
        val isPublic: Boolean? = null,
        @SerialName("updated_at")
        val updatedAt: Long? = null,
        val name: String? = null
    )

    /**
     * Used both for currentLevel and for each levels entry; either follower bound may be null.
     */
    @Serializable
    data class LevelDto(
        val id: Long? = null,
        val sequence: Int? = null,
        val title: String? = null,
        @SerialName("min_followers")
        val minFollowers: Int? = null,
        @SerialName("max_followers")
        val maxFollowers: Int? = null
    )
}
