/*
 * Home section holding card items under an id and type; toString prints it as Cards.
 */
package app.home2

data class CardsSection(
    override val id: String,
    val type: String,
    val items: List<HomeCardItem>
) : HomeSection {
    override fun toString(): String = "Cards(id=$id, type=$type, items=$items)"
}
