/*
 * Bundles an integer id with a Navigable and an Activatable as one value.
 */
package app.mainmenu.slotconfig

import app.navigation.Activatable
import app.navigation.Navigable

data class TabHandle(
    val id: Int,
    val navigable: Navigable,
    val activatable: Activatable,
)
