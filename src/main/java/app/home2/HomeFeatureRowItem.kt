/*
 * Immutable entry listed by FeatureRowSection, pairing an image and link with a title.
 */
package app.home2

data class HomeFeatureRowItem(
    val id: Int,
    val image: String,
    val link: String,
    val title: String,
    val isEnabled: Boolean
)
