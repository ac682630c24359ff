/*
 * Wraps the sell component as a child item that prints as Sell.
 */
package wallet

import com.zalvazo.notapp.features.wallet.presentation.sell.component.SellComponent

public data class SellConfig(
    public val component: SellComponent,
) : ChildItem {
    override fun toString(): String = "Sell(component=$component)"
}
