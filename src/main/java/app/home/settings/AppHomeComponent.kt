/*
 * Holds one component record for kotlinx serialization: a required type string plus six optional
 * item lists, each null when the input omits it.
 */
package app.home.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalvazo.notapp.core.domain.settings.AppHomeComponent")
data class AppHomeComponent(
    val type: String,
    val cards: List<AppHomeCard>? = null,
    val featureRow: List<AppHomeFeatureRowItem>? = null,
    val imageSlider: List<AppHomeImageSliderItem>? = null,
    val videoSlider: List<AppHomeVideoSliderItem>? = null,
    val patogh: List<AppHomePatoghItem>? = null,
    val noting: List<AppHomeNotingItem>? = null
)
