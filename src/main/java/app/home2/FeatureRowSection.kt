/*
 * Home section holding feature-row items; toString prints it as FeatureRow rather than the class
 * name.
 */
package app.home2

data class FeatureRowSection(
    override val id: String,
    val type: String,
    val items: List<HomeFeatureRowItem>
) : HomeSection {
    override fun toString(): String = "FeatureRow(id=$id, type=$type, items=$items)"
}
