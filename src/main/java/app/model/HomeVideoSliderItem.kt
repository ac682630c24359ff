/*
 * Video slider entry where gif is the only nullable field and videoUrl is required.
 */
package app.model

data class HomeVideoSliderItem(
    val buttonText: String,
    val description: String,
    val id: Int,
    val image: String,
    val title: String,
    val gif: String?,
    val videoUrl: String
)
