package com.zalvazo.notapp.features.campaign.presentation.ui

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignComponent

/**
 * Renders the top child of the component's stack with a slide transition. Each child type maps to
 * its own screen.
 */
@Composable
internal fun CampaignScreen(component: CampaignComponent) {
    Children(
        stack = component.childStack,
        animation = stackAnimation(
            animator = slide(),
        ),
        content = { screen ->
            when (val child = screen.instance) {
                is CampaignComponent.Child.Apply -> {
                    ApplyCampaignScreen(
                        component = child.component,
                    )
                }

                is CampaignComponent.Child.MyCurrent -> {
                    MyCurrentCampaignsScreen(
                        component = child.component,
                    )
                }

                is CampaignComponent.Child.Root -> {
                    campaignTabsScreen(
                        component = child.component,
                    )
                }
            }
        },
    )
}
