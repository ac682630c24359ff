/*
 * Immutable city value holding its id, image, name, slug and status.
 */
package app.model

data class City(
    val id: Int,
    val image: String,
    val name: String,
    val slug: String,
    val status: String
)
