/*
 * Draws one option of a stacked radio list as a full-width row whose whole surface is the click
 * target. The caller owns the selected state and receives taps through onClick. Corner shape
 * depends on the item's position in the list, while background and border width depend on
 * selection. The inner RadioButton only mirrors the state.
 */
package ralvaLix

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.theme2.appColors

@Composable
fun SurveyRadioButtonWithTitle(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    isFirst: Boolean,
    isLast: Boolean,
) {
    // Remembered so the same source survives recomposition; it is handed to selectable, so press
    // and ripple state belong to the row.
    val interactionSource = remember { MutableInteractionSource() }
    // Первый и последний элементы скругляют внешние углы
    val selectableShape = when {
        // isFirst is checked before isLast, so a lone item with both flags set gets only its top
        // corners rounded to 16 dp.
        isFirst -> RoundedCornerShape(16.dp, 16.dp, 2.dp, 2.dp)
        isLast -> RoundedCornerShape(2.dp, 2.dp, 16.dp, 16.dp)
        else -> RoundedCornerShape(2.dp)
    }

    val appColors = MaterialTheme.appColors
    val activeBg =
        listOf(appColors.gradientStart, appColors.gradientEnd)
    val idleBackground = MaterialTheme.colorScheme.surface

    // The unselected case is also a gradient, but with two identical stops, which paints a flat
    // surface color while background always receives a Brush.
    val backgroundBrush = if (selected) {
        Brush.linearGradient(
            colors = activeBg,
        )
    } else {
        Brush.linearGradient(
            colors = listOf(idleBackground, idleBackground),
        )
    }

    // Selected rows get a 1 dp primary border and unselected ones 0.5 dp, so the outline thickens
    // on selection.
    val borderWidth = if (selected) 1.dp else 0.5.dp

    // Order matters: clip precedes background so the brush stays inside the shape, and padding
    // comes last so the clickable and ripple area spans the full row, padding included.
    val rowModifier = modifier
        .fillMaxWidth()
        .clip(selectableShape)
        .background(brush = backgroundBrush)
        .border(
            width = borderWidth,
            color = MaterialTheme.colorScheme.primary,
            shape = selectableShape,
        )
        .selectable(
            selected = selected,
            onClick = onClick,
            enabled = enabled,
            role = Role.RadioButton,
            interactionSource = interactionSource,
        )
        .padding(horizontal = 8.dp, vertical = 8.dp)

    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // onClick is null so the button is not a separate click target; taps and the RadioButton
        // role come from the row's selectable. The disabled colors equal the enabled ones, so
        // disabling does not change its look.
        RadioButton(
            selected = selected,
            onClick = null,
            modifier = Modifier
                .size(24.dp)
                .padding(top = 2.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = MaterialTheme.colorScheme.primary,
                unselectedColor = appColors.inactive,
                disabledSelectedColor = MaterialTheme.colorScheme.primary,
                disabledUnselectedColor = appColors.inactive,
            ),
        )

        Spacer(modifier = Modifier.width(8.dp))

        // weight(1f) gives the title the remaining width so long text wraps beside the button. The
        // text color stays white whether or not the row is selected.
        Text(
            text = title,
            style = MaterialTheme.typography.bodyLarge,
            color = Color.White,
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
        )
    }
}
