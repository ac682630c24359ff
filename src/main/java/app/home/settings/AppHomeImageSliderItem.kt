/*
 * Serializable image slider entry holding an id plus link and url strings.
 */
package app.home.settings

import kotlinx.serialization.Serializable

@Serializable
data class AppHomeImageSliderItem(
    val id: Int,
    val link: String,
    val url: String
)
