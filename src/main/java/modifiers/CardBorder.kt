package modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.appColors

/**
 * A card's rounded surface: the background, when one is given, inside a thin border of the same
 * corners.
 */
@Composable
fun Modifier.cardBorder(
    cornerRadius: Dp,
    borderColor: Color = MaterialTheme.appColors.border,
    backgroundColor: Color? = null,
): Modifier {
    val shape = RoundedCornerShape(cornerRadius)
    return this
        .then(if (backgroundColor != null) Modifier.background(backgroundColor, shape) else Modifier)
        .border(0.5.dp, borderColor, shape)
}
