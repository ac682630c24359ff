/*
 * One donut chart slice: a lookup key, display label, numeric value and fill color.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui.parts

import androidx.compose.ui.graphics.Color

internal data class DonutSegment(
    val key: String,
    val label: String,
    val value: Int,
    val color: Color
)
