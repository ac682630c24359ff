/*
 * Sets the scale, alpha and X rotation of a graphics layer from fixed constructor values, with the
 * pivot at the top centre.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Density

class GraphicsLayerBlock(
    private val scaleX: Float,
    private val scaleY: Float,
    private val alpha: Float,
    private val rotationX: Float,
    private val density: Density,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.apply {
            // Both sides need labels because the scope's properties have the same names as these
            // fields.
            this@apply.scaleX = this@GraphicsLayerBlock.scaleX
            this@apply.scaleY = this@GraphicsLayerBlock.scaleY
            this@apply.alpha = this@GraphicsLayerBlock.alpha
            this@apply.rotationX = this@GraphicsLayerBlock.rotationX
            // A top-centre pivot makes rotationX tilt the layer about its top edge.
            this@apply.transformOrigin = TransformOrigin(pivotFractionX = 0.5f, pivotFractionY = 0f)
            // At density 2.0 this is 40.
            cameraDistance = 20f * this@GraphicsLayerBlock.density.density
        }
    }
}
