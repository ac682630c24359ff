/*
 * Renders data as a QR code inside a layered rounded frame and draws a bracket overlay on top of
 * it. The outer Box holds two sibling children that both use matchParentSize, so neither child
 * sets its size and the size must come from modifier. The first child nests the surface card, the
 * white backing and the QR image. The second child is an empty Box that gets its drawing from
 * CornerBracketDrawer.
 */
package app.qr

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.appColors
import io.github.alexzhirkevich.qrose.rememberQrCodePainter

@Composable
fun NotQrFrame(
    data: String,
    modifier: Modifier = Modifier,
    borderColor: Color = MaterialTheme.appColors.accent,
    len: Float,
    w: Float,
    cornerRadiusDp: Dp = 22.dp,
    insetDp: Dp = 8.dp,
    padDp: Dp = 16.dp,
    qrPadDp: Dp = 16.dp
) {
    val shape = RoundedCornerShape(cornerRadiusDp)
    Box(modifier = modifier) {
        // Padding order matters: insetDp comes before the background, so it leaves an unpainted
        // margin around the card, while padDp comes after it and shrinks only the area inside the
        // surface.
        Box(
            modifier = Modifier
                .matchParentSize()
                .padding(insetDp)
                .background(MaterialTheme.colorScheme.surface, shape)
                .padding(padDp)
        ) {
            // With the default values the QR image sits 8 + 16 + 16 = 40dp in from each edge of
            // the frame.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White, RoundedCornerShape(12.dp))
                    .padding(qrPadDp)
            ) {
                val painter = rememberQrCodePainter(data)
                // ContentScale.Fit keeps the code's aspect ratio and scales it to fit inside the
                // padded area.
                androidx.compose.foundation.Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }
        }

        // Overlay across the whole frame, drawn in borderColor
        val drawer = remember(len, w, borderColor, cornerRadiusDp) {
            // The same drawer is reused across recompositions until len, w, borderColor or cornerRadiusDp changes.
            CornerBracketDrawer(armLength = len.dp, cornerRadius = cornerRadiusDp, color = borderColor)
        }
        // This Box is declared after the QR content, so it draws above it.
        Box(modifier = Modifier.matchParentSize().drawWithContent(drawer))
    }
}
