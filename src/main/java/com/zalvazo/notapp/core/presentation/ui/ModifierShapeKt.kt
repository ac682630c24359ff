/*
 * Modifier helpers that clip content to a rounded shape; clipToPill uses a 100 dp corner radius so
 * that typical small controls render as capsules.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

fun Modifier.clipToShape(shape: RoundedCornerShape) = composed { clip(shape = shape) }

fun Modifier.clipToPill() = clipToShape(RoundedCornerShape(100.dp))
