/*
 * Immutable card entry listed by CardsSection; time is the only nullable field.
 */
package app.home2

data class HomeCardItem(
    val id: Int,
    val buttonText: String,
    val image: String,
    val link: String,
    val time: Long?,
    val isEnabled: Boolean
)
