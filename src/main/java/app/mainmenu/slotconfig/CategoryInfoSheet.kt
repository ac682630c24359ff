package app.mainmenu.slotconfig

/**
 * Wraps a CategoryInfoSheetComponent so it can be passed as a BuyEvent.
 */
data class CategoryInfoSheet(
    val component: CategoryInfoSheetComponent,
) : BuyEvent
