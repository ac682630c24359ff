package app.mainmenu.slotconfig

/** A child of the main menu's sheet slot: one bottom sheet with its component. */
sealed interface BuyEvent
