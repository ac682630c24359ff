/*
 * Home section holding video slider items; toString prints it as VideoSlider.
 */
package app.home2

data class VideoSliderSection(
    override val id: String,
    val type: String,
    val items:  List<HomeVideoSliderItem>
) : HomeSection {
    override fun toString(): String = "VideoSlider(id=$id, type=$type, items=$items)"
}
