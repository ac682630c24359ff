/*
 * Immutable entry listed by PatoghSection, carrying title, description and image strings.
 */
package app.home2

data class HomePatoghItem(
    val id: Int,
    val description: String,
    val image: String,
    val title: String
)
