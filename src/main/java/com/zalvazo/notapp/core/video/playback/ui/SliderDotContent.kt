/*
 * Returns the thumb content for a Material 3 slider as a composable lambda taking SliderState. It
 * draws an 8dp dot in thumbColor, centered in a box 44dp tall. The slimDotVariant flag only
 * chooses how the circle is produced, by a shaped background or by clipping, and both branches use
 * the same sizes.
 */
package com.zalvazo.notapp.core.video.playback.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal fun SliderDotContent(
    thumbColor: Color,
    slimDotVariant: Boolean,
): @Composable (SliderState) -> Unit {
    return {
        if (slimDotVariant) {
            // The 44dp height sets the thumb slot's vertical size while the visible dot stays 8dp,
            // so centering puts the dot's middle 22dp from the top.
            Box(modifier = Modifier.height(44.dp)) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(
                            color = thumbColor,
                            shape = CircleShape
                        )
                        .align(Alignment.Center)
                )
            }
        } else {
            Box(modifier = Modifier.height(44.dp)) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(thumbColor)
                        .align(Alignment.Center)
                )
            }
        }
    }
}
