/*
 * Canvas draw callback that paints dotCount filled circles in a row, centred vertically, using
 * each dot's animated alpha for both its transparency and its size.
 */
package com.zalvazo.notapp.core.presentation.ui.chat.bubbles

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class DotsDrawer(
    private val dotSize: Float,
    private val dotCount: Int,
    private val dotSpacing: Float,
    private val alphas: List<State<Float>>,
    private val scaleAmount: Float,
    private val minValue: Float,
    private val maxValue: Float,
    private val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val dotRadius = dotSize / 2f
        val dotTop = drawScope.size.height / 2f
        repeat(dotCount) { dotIndex ->
            val dotX = dotRadius + (dotSize + dotSpacing) * dotIndex
            val alpha = alphas[dotIndex].value
            // Dots grow with their alpha, up to scaleAmount at maxValue
            val scale = 1f + (alpha - minValue) * scaleAmount / (maxValue - minValue)
            drawScope.drawCircle(
                color = color.copy(alpha = alpha),
                radius = dotRadius * scale,
                center = Offset(dotX, dotTop),
            )
        }
    }
}
