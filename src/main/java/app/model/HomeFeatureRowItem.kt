/*
 * One feature-row entry with id, title, image, link and an enabled flag.
 */
package app.model

data class HomeFeatureRowItem(
    val id: Int,
    val image: String,
    val isEnabled: Boolean,
    val link: String,
    val title: String
)
