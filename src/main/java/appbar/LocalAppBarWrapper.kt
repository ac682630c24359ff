package appbar

import androidx.compose.runtime.staticCompositionLocalOf
import com.zalvazo.notapp.features.wallet.presentation.main.component.WalletMainComponent

/** The main menu's top bar as a tab's screen sets it: the user's name and picture, and the component whose profile button it shows. */
interface AppBarWrapper {
    fun setUi(userName: String, userImageUrl: String?, component: WalletMainComponent)

    fun clearUi()
}

/** Provided by the main menu's screen around its tabs. */
val LocalAppBarWrapper = staticCompositionLocalOf<AppBarWrapper> { error("LocalAppBarWrapper not provided") }
