/*
 * Draws a 200dp wide, 1dp high line centered in a full-width box, with a 32dp image badge layered
 * over its middle. The line is split into a filled part and a track part by an Animatable that
 * this composable creates and remembers. dividerDrawScope turns that Animatable and the two colors
 * into the Canvas draw lambda. Because the lambda reads the value on each draw, the split follows
 * the Animatable's current value.
 */
package wallet.parts

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.convert_rate
import org.jetbrains.compose.resources.painterResource

@Composable
fun CenterDividerWithBadge(modifier: Modifier = Modifier) {
    // Starting at 1f makes the fill cover the whole width: for a 200dp line, done is 200dp and the
    // track rect gets zero width.
    val progress = remember { Animatable(1f) }

    val trackColor = Color(0x99FFC8EC)
    val fillColor = Color(0xFF202039)
    val lineHeight = 1.dp

    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // A zIndex of 5, against the Canvas's 1, keeps the badge drawn over the line even though
        // the badge is declared first in the Box.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .zIndex(5f),
            contentAlignment = Alignment.Center
        ) { Image(painterResource(Res.drawable.convert_rate), null, Modifier.size(32.dp)) }

        // The draw lambda is rebuilt only when the progress instance changes, and progress is
        // remembered, so trackColor and fillColor are captured on first composition only.
        Canvas(
            modifier = Modifier
                .zIndex(1f)
                .align(Alignment.Center)
                .width(200.dp)
                .height(lineHeight),
            onDraw = remember(progress) {
                // dividerDrawScope reads progress.value inside the returned lambda, not here. So a
                // change in progress redraws the line without building a new lambda.
                dividerDrawScope(
                    lineHeight,
                    progress,
                    trackColor,
                    fillColor
                )
            }
        )
    }
}

/** The divider's line, [height] high: the first [progress] of its width in [fillColor], the rest in [trackColor]. */
internal fun dividerDrawScope(
    height: Dp,
    progress: Animatable<Float, AnimationVector1D>,
    trackColor: Color,
    fillColor: Color,
): DrawScope.() -> Unit = {
    val done = size.width * progress.value
    drawRect(fillColor, size = Size(done, height.toPx()))
    drawRect(trackColor, topLeft = Offset(done, 0f), size = Size(size.width - done, height.toPx()))
}
