/*
 * Serializable video slider entry; gif may be omitted when decoding and takes its default, while
 * every other field is required.
 */
package app.home.settings

import kotlinx.serialization.Serializable

@Serializable
data class AppHomeVideoSliderItem(
    val buttonText: String,
    val description: String,
    val id: Int,
    val image: String,
    val title: String,
    val gif: String = "",
    val videoUrl: String
)
