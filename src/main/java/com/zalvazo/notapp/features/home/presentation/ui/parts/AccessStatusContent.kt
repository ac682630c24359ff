/*
 * Shows one headline line that reads as granted or denied depending on the granted flag. The same
 * status color is used for both the text and a soft glow shadow behind it.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.style.TextAlign
import app.theme2.appColors
import app.theme2.appTypography

class AccessStatusContent(val granted: Boolean) {
    
    /**
     * As an extension on AnimatedVisibilityScope, this can only be called inside an
     * AnimatedVisibility content lambda.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The glow below reuses this color at lower alpha, so the text and its glow always share a
        // hue.
        val color = if (granted) MaterialTheme.appColors.success else MaterialTheme.appColors.error
        val text = if (granted) "Access Granted!" else "Access denied!"

        // Text style with a soft glow in the status color
        val textStyle = MaterialTheme.appTypography.headline.copy(
            shadow = Shadow(
                color = color.copy(alpha = 0.6f),
                offset = Offset(0f, 4f),
                blurRadius = 8f
            )
        )

        Text(
            text = text,
            color = color,
            style = textStyle,
            textAlign = TextAlign.Start
        )
    }
}
