/*
 * Holds two string resources and a button style as one immutable value with generated equality and
 * copy.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined

import designsystem.ButtonStyle
import org.jetbrains.compose.resources.StringResource

data class UploadUiConfig(
    val infoTextRes: StringResource,
    val buttonTextRes: StringResource,
    val buttonStyle: ButtonStyle
)
