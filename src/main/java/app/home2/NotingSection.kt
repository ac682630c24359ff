/*
 * Home section whose items are a mutable ArrayList, so changing them changes equals and hashCode.
 */
package app.home2

data class NotingSection(
    override val id: String,
    val type: String,
    val items: ArrayList<HomeNoteItem>
) : HomeSection {
    override fun toString(): String = "Noting(id=$id, type=$type, items=$items)"
}
