/*
 * Immutable image slider entry with a link and url, listed by ImageSliderSection.
 */
package app.home2

data class HomeImageSliderItem(
    val id: Int,
    val link: String,
    val url: String
)
