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
    val progress = remember { Animatable(1f) }

    val errorColor = Color(0x99FFC8EC)
    val successColor = Color(0xFF202039)
    val dotHeight = 1.dp

    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // Declared before the canvas, so without a higher zIndex the 200dp line would paint over
        // the 32dp badge; 5 above 1 keeps the badge on top.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .zIndex(5f),
            contentAlignment = Alignment.Center
        ) { Image(painterResource(Res.drawable.convert_rate), null, Modifier.size(32.dp)) }

        // The draw lambda is rebuilt only when the progress instance changes, and progress is
        // remembered, so errorColor and successColor are captured on first composition only.
        Canvas(
            modifier = Modifier
                .zIndex(1f)
                .align(Alignment.Center)
                .width(200.dp)
                .height(dotHeight),
            onDraw = remember(progress) {
                dividerDrawScope(
                    dotHeight,
                    progress,
                    errorColor,
                    successColor
                )
            }
        )
    }
}

/** The divider's line, [height] high: the first [progress] of its width in [successColor], the rest in [errorColor]. */
internal fun dividerDrawScope(
    height: Dp,
    progress: Animatable<Float, AnimationVector1D>,
    errorColor: Color,
    successColor: Color,
): DrawScope.() -> Unit = {
    val done = size.width * progress.value
    drawRect(successColor, size = Size(done, height.toPx()))
    drawRect(errorColor, topLeft = Offset(done, 0f), size = Size(size.width - done, height.toPx()))
}
