/*
 * Serializable card record in which only the time field may be null.
 */
package app.home.settings

import kotlinx.serialization.Serializable

@Serializable
data class AppHomeCard(
    val buttonText: String,
    val id: Int,
    val image: String,
    val isEnabled: Boolean,
    val link: String,
    val time: Long?,
)
