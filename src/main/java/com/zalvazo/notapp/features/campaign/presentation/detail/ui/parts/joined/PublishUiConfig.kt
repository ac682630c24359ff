/*
 * Holds the info text, button text and button style for one state of the publish step.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined

import designsystem.ButtonStyle
import org.jetbrains.compose.resources.StringResource

data class PublishUiConfig(
    val infoTextRes: StringResource,
    val buttonTextRes: StringResource,
    val buttonStyle: ButtonStyle,
)
