package app.mainmenu.slotconfig

/** A child of the main menu's stack: the tabs' root, or one full-screen screen with its component. */
sealed interface ChildConfig

/** The stack's root entry: the tabs, which live outside the stack, are showing. */
data object LoadingMenuItem : ChildConfig
