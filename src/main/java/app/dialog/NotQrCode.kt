/*
 * Draws a fixed 260dp square white card with 16dp rounded corners and fills its padded inside with
 * a QR painter for the value.
 */
package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.github.alexzhirkevich.qrose.rememberQrCodePainter

/** [value] as a QR code on a white card (a null value encodes as empty text). */
@Composable
fun NotQrCode(value: String?, modifier: Modifier = Modifier) {
    // Size and background are applied before padding, so a 20dp white border surrounds the code,
    // which gets 260 - 2 × 20 = 220dp.
    Box(modifier.size(260.dp).background(Color.White, RoundedCornerShape(16.dp)).padding(20.dp)) {
        // The raw value doubles as the content description. A null value leaves the image
        // undescribed.
        Image(rememberQrCodePainter(value.orEmpty()), contentDescription = value, modifier = Modifier.fillMaxSize())
    }
}
