/*
 * Draws a list of text labels as small pill-shaped chips, either stacked in a right-aligned column
 * or in one top-aligned row. EventTags chooses the layout and colors each chip by its position
 * through chipColorFor. TagChip draws one chip: a tinted shadow, a pill filled with the theme
 * background, a colored double outline, and text in the same color.
 */
package app.event.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.appColors
import app.ui.modifier.cardDropShadow
import app.ui.modifier.doubleStroke

@Composable
fun TagChip(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // Both radii are far larger than any chip, so the corners clamp to fully round ends. The
    // shadow uses the 1000.dp shape, while the fill and outline use the 999.dp one.
    val segmentShape = RoundedCornerShape(999.dp)
    val shape = RoundedCornerShape(1000.dp)
    // Modifier order matters here. The outer 2.dp padding is applied before the shadow, fill and
    // outline. The inner padding comes after them, so it only insets the text, with 2.dp more at
    // the bottom than at the top.
    Box(
        modifier =
            modifier
                .padding(2.dp)
                .cardDropShadow(
                    shape = shape,
                    color = color.copy(alpha = 0.4f),
                    offsetY = 0.dp,
                    radius = 8.dp,
                ).background(color = MaterialTheme.colorScheme.background, shape = segmentShape)
                .doubleStroke(
                    shape = segmentShape,
                    outlineColor = color,
                    outlineWidth = 0.5.dp,
                ).padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = color,
            style = MaterialTheme.typography.labelSmall.copy(fontSize = 8.sp),
        )
    }
}

/**
 * 事件标签组件。
 * 支持垂直（堆叠）和水平（单行）两种布局模式。
 */
@Composable
fun EventTags(
    tags: List<String>,
    vertical: Boolean,
    modifier: Modifier = Modifier,
) {
    // An empty list emits nothing, so no empty Column or Row takes the modifier.
    if (tags.isEmpty()) return

    val arrangement = Arrangement.spacedBy(4.dp)

    if (vertical) {
        Column(modifier = modifier, verticalArrangement = arrangement, horizontalAlignment = Alignment.End) {
            tags.forEachIndexed { index, tag ->
                TagChip(text = tag, color = chipColorFor(index))
            }
        }
    } else {
        Row(modifier = modifier, horizontalArrangement = arrangement, verticalAlignment = Alignment.Top) {
            tags.forEachIndexed { index, tag ->
                TagChip(text = tag, color = chipColorFor(index))
            }
        }
    }
}

/**
 * Index 0 gets the app accent, 1 gets primary, and 2 or any higher index gets secondary. For
 * example, four tags become accent, primary, secondary, secondary.
 */
@Composable
fun chipColorFor(index: Int): Color =
    when (index) {
        0 -> MaterialTheme.appColors.accent
        1 -> MaterialTheme.colorScheme.primary
        2 -> MaterialTheme.colorScheme.secondary
        else -> MaterialTheme.colorScheme.secondary
    }
