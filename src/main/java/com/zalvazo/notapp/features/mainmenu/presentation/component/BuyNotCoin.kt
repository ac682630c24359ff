/*
 * Serializable InfoSheet config with an optional initialAmount that is null by default; its
 * SerialName keeps the encoded type tag fixed regardless of package.
 */
package com.zalvazo.notapp.features.mainmenu.presentation.component

import app.mainmenu.slotconfig.InfoSheet
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuSlotConfig.BuyNotCoin")
data class BuyNotCoin(
    val initialAmount: Int? = null,
) : InfoSheet
