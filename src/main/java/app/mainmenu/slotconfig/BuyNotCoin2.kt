/*
 * Holds one BuyNotCoinComponent as a BuyEvent, compared by value.
 */
package app.mainmenu.slotconfig

import com.zalvazo.notapp.features.wallet.presentation.buy.component.BuyNotCoinComponent

public data class BuyNotCoin(
    public val component: BuyNotCoinComponent,
) : BuyEvent
