/*
 * Home section tagged by a type string, where every item list is nullable and may be absent.
 */
package app.model

data class HomeComponent(
    val type: String,
    val cards: List<HomeCard>?,
    val featureRow: List<HomeFeatureRowItem>?,
    val imageSlider: List<HomeImageSliderItem>?,
    val videoSlider: List<HomeVideoSliderItem>?,
    val patogh: List<HomePatoghItem>?,
    val noting: List<Any>?
)
