/*
 * Serializable item whose only field, placeholder, may be omitted and then decodes as null.
 */
package app.home.settings

import kotlinx.serialization.Serializable

@Serializable
data class AppHomeNotingItem(
    val placeholder: String? = null
)
