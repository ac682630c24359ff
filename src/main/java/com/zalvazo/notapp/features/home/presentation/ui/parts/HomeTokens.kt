package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.ui.unit.dp

/** Sizes shared by the home cards. */
internal object HomeTokens {
    val CardInnerPadding = 12.dp
}
