/*
 * One image-slider entry pairing an image url with a link and id.
 */
package app.model

data class HomeImageSliderItem(
    val id: Int,
    val link: String,
    val url: String
)
