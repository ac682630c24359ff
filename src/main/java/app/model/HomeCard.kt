/*
 * Home card with button text, image, link, enabled flag and a nullable time.
 */
package app.model

data class HomeCard(
    val buttonText: String,
    val id: Int,
    val image: String,
    val isEnabled: Boolean,
    val link: String,
    val time: Long?
)
