/*
 * Holds a PaymentResultComponent as a BuyEvent; shares its simple name with the serializable
 * PaymentResult.
 */
package app.mainmenu.slotconfig

import com.zalvazo.notapp.features.wallet.presentation.payment.component.PaymentResultComponent

data class PaymentResult(
    val component: PaymentResultComponent,
) : BuyEvent
