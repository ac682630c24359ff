/*
 * Holds a CategoryInfoSheetComponent as a BuyEvent; equality and hashing follow that component.
 */
package app.mainmenu.slotconfig

import categoryinfo.CategoryInfoSheetComponent

data class CategoryInfoSheetConfig(
    val component: CategoryInfoSheetComponent,
) : BuyEvent
