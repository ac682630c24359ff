/*
 * Serializable record with id, title, description and image, all required when decoded.
 */
package app.home.settings

import kotlinx.serialization.Serializable

@Serializable
data class AppHomePatoghItem(
    val description: String,
    val id: Int,
    val image: String,
    val title: String
)
