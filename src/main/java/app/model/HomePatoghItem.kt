/*
 * One patogh entry holding id, title, description and image, all non-null.
 */
package app.model

data class HomePatoghItem(
    val description: String,
    val id: Int,
    val image: String,
    val title: String
)
