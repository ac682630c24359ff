package com.zalvazo.notapp.features.mainmenu.presentation.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.core.navigation.AppBarConfig
import app.core.navigation.AppBarStack
import app.core.navigation.BackIcon
import app.core.navigation.TopBarModel
import app.mainmenu.slotconfig.MainMenuComponent

/**
 * The app-bar effect of the stack's support screens (kind 0 tickets, 1 sent tickets, 2 invite):
 * while one shows, the menu's top and bottom bars are hidden; they come back when it leaves.
 */
class DisposableEffectLambda(
    private val appBarStack: AppBarStack,
    private val baseConfig: AppBarConfig,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val handle = appBarStack.push(AppBarConfig(baseConfig.topBar, bottomBarVisible = false, topBarVisible = false))
        return scope.onDispose { appBarStack.pop(handle) }
    }
}

/**
 * The app-bar effect of the stack's titled screens (kind 0 patogh, 1 noting, 2 event): while one
 * shows, the top bar carries its title and a back arrow that closes it, and the tabs' bar is hidden.
 */
class SearchEffectLambda(
    private val appBarStack: AppBarStack,
    private val title: String,
    private val component: MainMenuComponent,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // MainMenuCloseAction's own numbering: 0 closes noting, 1 the event screen, 2 patogh.
        val close = MainMenuCloseAction(component, if (kind == 0) 2 else kind - 1)
        val handle = appBarStack.push(
            AppBarConfig(TopBarModel(title = title, navIcon = BackIcon(close)), bottomBarVisible = false, topBarVisible = true),
        )
        return scope.onDispose { appBarStack.pop(handle) }
    }
}
