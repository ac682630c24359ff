/*
 * Serves as a DisposableEffect body: on entry it pushes an app bar config with a visible top bar
 * showing the title and a hidden bottom bar, and on dispose it pops that entry again. The mode
 * only chooses the back icon's action.
 */
package com.zalvazo.notapp.features.event.presentation.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.event.config.EventComponent
import app.core.navigation.AppBarConfig
import app.core.navigation.AppBarStack
import app.core.navigation.BackIcon
import app.core.navigation.TopBarModel

// Pushes an app bar config while the effect is active and drops it again on dispose.
class ScopedSubscriptionEffect(
    private val appBarStack: AppBarStack,
    private val title: String,
    private val component: EventComponent,
    private val mode: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * The title is shown in the bar, and navigation stays hidden in both branches.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        when (this.mode) {
            // Example: mode 0 wires the back icon to goToMainScreen, while mode 1 or -1 falls to
            // the else branch and calls onBackClick.
            0 -> {
                val handle = appBarStack.push(
                    AppBarConfig(
                        topBar = TopBarModel(
                            title = title,
                            navIcon = BackIcon(component::goToMainScreen)
                        ),
                        bottomBarVisible = false,
                        topBarVisible = true
                    )
                )
                // Passing the handle returned by push ties this pop to this effect's own push.
                scope.onDispose { appBarStack.pop(handle) }
            }
            else -> {
                val handle = appBarStack.push(
                    AppBarConfig(
                        topBar = TopBarModel(
                            title = title,
                            navIcon = BackIcon(component::onBackClick)
                        ),
                        bottomBarVisible = false,
                        topBarVisible = true
                    )
                )
                // Same pairing as above, using this branch's handle.
                scope.onDispose { appBarStack.pop(handle) }
            }
        }
}
