/*
 * Serializable city record identified by a numeric id and a slug.
 */
package app.home.settings

import kotlinx.serialization.Serializable

@Serializable
data class AppCity(
    val id: Int,
    val image: String,
    val name: String,
    val slug: String,
    val status: String,
)
