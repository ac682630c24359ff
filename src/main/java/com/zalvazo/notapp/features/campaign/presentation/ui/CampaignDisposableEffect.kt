package com.zalvazo.notapp.features.campaign.presentation.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.core.navigation.AppBarConfig
import app.core.navigation.AppBarStack
import app.core.navigation.BackIcon
import app.core.navigation.TopBarModel
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignComponent

/**
 * Pushes a back-arrow top bar while this effect is active and removes it on dispose, so leaving
 * the composition restores the previous app bar. The tabs' bar is hidden meanwhile. Kind 0 is the
 * detail, 1 the joined detail: the same contract, the bar lives exactly as long as the effect.
 */
class CampaignDisposableEffect(
    private val appBarStack: AppBarStack,
    private val title: String,
    private val component: CampaignComponent,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val topBarConfig = TopBarModel(title, BackIcon(component::onBack))

        // The handle identifies this push, so disposal removes only this entry.
        val removalHandle = appBarStack.push(AppBarConfig(topBarConfig, bottomBarVisible = false, topBarVisible = true))

        return scope.onDispose {
            appBarStack.pop(removalHandle)
        }
    }
}
