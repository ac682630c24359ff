/*
 * Immutable video slider entry of text, image, gif and video URL strings.
 */
package app.home2

data class HomeVideoSliderItem(
    val id: Int,
    val buttonText: String,
    val description: String,
    val image: String,
    val title: String,
    val gif: String,
    val videoUrl: String
)
