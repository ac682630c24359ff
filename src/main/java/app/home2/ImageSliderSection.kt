/*
 * Home section holding image slider items; toString prints it as ImageSlider.
 */
package app.home2

data class ImageSliderSection(
    override val id: String,
    val type: String,
    val items: List<HomeImageSliderItem>
) : HomeSection {
    override fun toString(): String = "ImageSlider(id=$id, type=$type, items=$items)"
}
