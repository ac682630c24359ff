/*
 * Wraps a MainMenuComponent as a RootChild.
 */
package app.root.model

import app.mainmenu.slotconfig.MainMenuComponent

// ✅ MainMenu child
data class MainMenuChild(
    val component: MainMenuComponent
) : RootChild {
    /**
     * Prints MainMenu rather than the class name MainMenuChild.
     */
    override fun toString(): String = "MainMenu(component=$component)"
}
