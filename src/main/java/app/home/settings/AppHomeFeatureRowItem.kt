/*
 * Serializable record whose five fields have no defaults, so decoding fails when input lacks any
 * of them.
 */
package app.home.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalvazo.notapp.core.domain.settings.AppHomeFeatureRowItem")
data class AppHomeFeatureRowItem(
    val id: Int,
    val image: String,
    val isEnabled: Boolean,
    val link: String,
    val title: String
)
