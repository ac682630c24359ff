/*
 * Returns one of two things depending on variant: variant 10 treats its argument as a graphics
 * layer and drives vertical scale and opacity from the animatable. Any other variant returns a
 * vertical offset from the same value.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class AnimatableOffsetLambda(
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val variant: Int
) : (Any?) -> Any {
    override fun invoke(receiver: Any?): Any = when (variant) {
        10 -> {
            // Invoking variant 10 with anything other than a GraphicsLayerScope throws
            // ClassCastException.
            val scope = receiver as GraphicsLayerScope
            val animatable = offsetAnimatable

            val layer: GraphicsLayerScope = scope
            layer.scaleY = animatable.value
            // Only alpha is clamped, so an overshooting value such as 1.2 scales to 120% but stays
            // fully opaque.
            layer.alpha = animatable.value.coerceIn(0.0f, 1.0f)
            val origin = TransformOrigin(0.5f, 0.5f)

            val target = layer
            layer.transformOrigin = origin
            target.clip = true
            Unit
        }
        // Every other variant shifts the content vertically by the animated value
        else -> IntOffset(
            0,
            offsetAnimatable.value.roundToInt()
        )
    }
}
