/*
 * Immutable value pairing a status step's title with its active and inactive icons.
 */
package com.zalvazo.notapp.features.campaign.presentation.ui.parts

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

data class CampaignStatusStepDefinition(
    val title: StringResource,
    val activeIcon: DrawableResource,
    val inactiveIcon: DrawableResource,
)
