package com.zalvazo.notapp.features.campaign.presentation.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import appbar.AppBarClient
import app.core.navigation.AppBarConfig
import app.core.navigation.BackIcon
import app.core.navigation.TopBarModel
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignComponent

/**
 * Pushes a back-arrow top bar while this effect is active and removes it on dispose, so leaving
 * the composition restores the previous app bar.
 */
private fun DisposableEffectScope.CampaignDisposableEffect(
    appBarClient: AppBarClient,
    title: String,
    component: CampaignComponent,
): DisposableEffectResult {
    val topBarConfig = TopBarModel.Back(
        title,
        BackIcon(component::requestBack),
    )

    // The handle identifies this push, so disposal removes only this entry.
    val removalHandle = appBarClient.push(
        config = AppBarConfig(
            topBarConfig = topBarConfig,
            showFloatingContent = false,
            true,
        ),
    )

    return onDispose {
        removalHandle.remove()
    }
}

/**
 * Same contract as CampaignDisposableEffect: the bar lives exactly as long as the effect.
 */
private fun DisposableEffectScope.CampaignSecondaryDisposableEffect(
    appBarClient: AppBarClient,
    title: String,
    component: CampaignComponent,
): DisposableEffectResult {
    val topBarConfig = TopBarModel.Back(
        title,
        BackIcon(component::requestBack),
    )

    val removalHandle = appBarClient.push(
        config = AppBarConfig(
            topBarConfig = topBarConfig,
            showFloatingContent = false,
            true,
        ),
    )

    return onDispose {
        removalHandle.remove()
    }
}
