/*
 * Serializable InfoSheet config whose four payment fields all default to null, so it still decodes
 * when any of them are absent; SerialName fixes its type tag regardless of package.
 */
package com.zalvazo.notapp.features.mainmenu.presentation.component

import app.mainmenu.slotconfig.InfoSheet
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuSlotConfig.PaymentResult")
data class PaymentResult(
    val coinAmount: Int? = null,
    val tomanAmount: Int? = null,
    val paymentId: String? = null,
    val ok: Boolean? = null,
) : InfoSheet
