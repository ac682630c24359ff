package app.campaign.factory

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.core.navigation.AppBarConfig
import app.core.navigation.AppBarStack
import app.core.navigation.DefaultShape
import app.core.navigation.TopBarModel

/**
 * The app-bar effect of the wizards and full pages (kind 2 the campaign join, 3 cancel, 4 reel,
 * 5 upload, 6 the contract, 7 the event join, 8 the wallet's cash-out): as the profile's wizards
 * do, the menu's top and bottom bars are hidden while one shows, and the config is popped when it
 * leaves.
 */
class ProfileExitEffect(private val appBarStack: AppBarStack, private val kind: Int) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val handle = appBarStack.push(AppBarConfig(TopBarModel("", DefaultShape), bottomBarVisible = false, topBarVisible = false))
        return scope.onDispose { appBarStack.pop(handle) }
    }
}
