/*
 * Draws a single character as one frame of an animated content transition. The character is drawn
 * sharp when it is the target and blurred by blurRadius when it is not. The Text always uses the
 * theme's onBackground color and the given text style.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.m5
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

internal class AnimatedCharContentLambda(private val character: Char, private val textStyle: TextStyle, private val textColor: TextUnit, private val blurRadius: Dp) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, isTarget: Boolean) {
        // The layer block is keyed on isTarget, so it is rebuilt only when the character switches
        // between target and outgoing. It is not rebuilt on every recomposition.
        val layerBlock = remember(isTarget) { m5(isTarget, 4) }
        // textColor is a TextUnit and goes into letterSpacing. Direction is forced to Ltr, so the
        // glyph lays out the same way in any locale.
        Text(modifier = Modifier.graphicsLayer(layerBlock).blur(if (isTarget) 0.dp else blurRadius), text = character.toString(), color = MaterialTheme.colorScheme.onBackground, style = textStyle.copy(letterSpacing = textColor, textDirection = TextDirection.Ltr))
    }
}
