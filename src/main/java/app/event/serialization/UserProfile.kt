/*
 * Defines a serializable user profile whose pinned SerialName fixes the type name in encoded data.
 * Decoding fills id and phoneNumber with their defaults when absent, and withImageUrl returns a
 * changed copy.
 */
package app.event.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalvazo.notapp.core.domain.model.UserProfile")
data class UserProfile(
    val id: Long = 0L,
    val name: String,
    val imageUrl: String,
    val status: String,
    val gender: String,
    val birthdate: Long,
    val phoneNumber: String = ""
) {
    fun withImageUrl(imageUrl: String): UserProfile = copy(imageUrl = imageUrl)
}
