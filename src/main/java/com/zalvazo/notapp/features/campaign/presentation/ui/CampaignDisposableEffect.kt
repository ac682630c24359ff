/*
 * Supplies the effect block for the campaign detail screens. When the effect starts, it pushes a
 * top-bar config with the given title and a back icon wired to the component's onBack. When the
 * effect is disposed, it pops that config using the handle push returned. The class implements the
 * function type DisposableEffect expects, so an instance can be passed straight in as the effect,
 * and invoke picks one of the two private builders by kind.
 */
package com.zalvazo.notapp.features.campaign.presentation.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.core.navigation.AppBarStack
import app.core.navigation.AppBarConfig
import app.core.navigation.BackIcon
import app.core.navigation.TopBarModel
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignComponent

/**
 * The details' app-bar effect (kind 0 the detail, 1 the joined detail), run by DisposableEffect:
 * their title and a back arrow on the top bar, the tabs' bar hidden.
 */
class CampaignDisposableEffect(
    private val appBarStack: AppBarStack,
    private val title: String,
    private val component: CampaignComponent,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Any kind other than 0, not only 1, goes to the secondary builder.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        if (kind == 0) scope.CampaignDisposableEffect(appBarStack, title, component)
        else scope.CampaignSecondaryDisposableEffect(appBarStack, title, component)
}

private fun DisposableEffectScope.CampaignDisposableEffect(
    appBarStack: AppBarStack,
    title: String,
    component: CampaignComponent,
): DisposableEffectResult {
    val topBarConfig = TopBarModel(
        title,
        BackIcon(component::onBack),
    )

    // The handle returned here is the value onDispose later passes to pop, so each push is undone
    // by the same effect that made it.
    val removalHandle = appBarStack.push(
        config = AppBarConfig(
            topBar = topBarConfig,
            bottomBarVisible = false,
            true,
        ),
    )

    return onDispose {
        appBarStack.pop(removalHandle)
    }
}

private fun DisposableEffectScope.CampaignSecondaryDisposableEffect(
    appBarStack: AppBarStack,
    title: String,
    component: CampaignComponent,
): DisposableEffectResult {
    val topBarConfig = TopBarModel(
        title,
        BackIcon(component::onBack),
    )

    val removalHandle = appBarStack.push(
        config = AppBarConfig(
            topBar = topBarConfig,
            bottomBarVisible = false,
            true,
        ),
    )

    return onDispose {
        appBarStack.pop(removalHandle)
    }
}
