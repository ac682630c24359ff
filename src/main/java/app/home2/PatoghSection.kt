/*
 * Home section with a mutable ArrayList of items, so changing it changes equals and hashCode.
 */
package app.home2

data class PatoghSection(
    override val id: String,
    val type: String,
    val items: ArrayList<HomePatoghItem>
) : HomeSection {
    override fun toString(): String = "Patogh(id=$id, type=$type, items=$items)"
}
