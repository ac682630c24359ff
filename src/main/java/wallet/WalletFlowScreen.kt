package wallet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import app.campaign.factory.ProfileExitEffect
import app.core.navigation.LocalAppBarStack
import app.wallet.transactiondetail.TransactionDetailSheet
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.features.wallet.presentation.main.ui.WalletMainScreen
import com.zalvazo.notapp.features.wallet.presentation.sell.ui.SellNotCoinScreen

/** The wallet tab: its stack (the wallet main screen, or cash-out) and the transaction detail sheet over it. */
object WalletFlowScreen {
    @JvmStatic
    @Composable
    fun Content(component: WalletComponent) {
        Children(stack = component.childStack) { child ->
            when (val screen = child.instance) {
                is MainConfig -> WalletMainScreen(screen.component)
                is SellConfig -> {
                    // The cash-out's button and message sit at the bottom: the menu's bars are
                    // hidden while it shows.
                    DisposableEffect(Unit, ProfileExitEffect(LocalAppBarStack.current, 8))
                    SellNotCoinScreen(screen.component)
                }
            }
        }
        val detail by component.detailSlot.subscribeAsState()
        detail.child?.instance?.let { TransactionDetailSheet(it.component) }
    }
}
