/*
 * Wraps the wallet main component as a child item that prints as Main.
 */
package wallet

import com.zalvazo.notapp.features.wallet.presentation.main.component.WalletMainComponent

public data class MainConfig(
    public val component: WalletMainComponent
) : ChildItem {
    override fun toString(): String = "Main(component=$component)"
}
