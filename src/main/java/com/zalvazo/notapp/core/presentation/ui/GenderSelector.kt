/*
 * Shows a two-option boy/girl selector made of tappable text labels. NotGenderSelector keeps no
 * state: the nullable isBoy decides which label is highlighted, and null highlights neither. A tap
 * reports the localized label and its boolean through onSelected. The highlight changes only when
 * the caller passes the new value back as isBoy.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.appColors
import not.composeapp.generated.resources.boy
import not.composeapp.generated.resources.girl
import not.composeapp.generated.resources.Res
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun GenderItem(
    text: StringResource,
    selected: Boolean,
    onClick: () -> Unit
) {
    // A selected label takes the theme primary color; an unselected one takes the app's inactive
    // color.
    val targetColor = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.appColors.inactive
    // The tint fades between the two colors when selection changes instead of jumping.
    val textColor = animateColorAsState(
        targetValue = targetColor,
        label = "genderTint"
    )
    // It is remembered so the same source survives recomposition; a new one each time would drop
    // press and ripple state.
    val interactionSource = remember { MutableInteractionSource() }
    // The minimum interactive size is applied before the padding and the selectable modifier, so
    // the touch target grows beyond the text. The unbounded ripple can spread past the label's
    // bounds.
    Text(
        text = stringResource(text),
        modifier = Modifier
            .minimumInteractiveComponentSize()
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = ripple(bounded = false),
                onClick = onClick
            ),
        color = textColor.value,
        style = MaterialTheme.typography.titleMedium
    )

}

@Composable
fun NotGenderSelector(
    isBoy: Boolean?,
    onSelected: (gender: String, isBoy: Boolean) -> Unit,
    modifier: Modifier
) {
    // The labels are resolved here because stringResource is composable and cannot be called
    // inside the onClick lambdas.
    val boyString = stringResource(Res.string.boy)
    val girlString = stringResource(Res.string.girl)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // isBoy == true is false for null, so an unset gender leaves both items unselected.
        GenderItem(
            text = Res.string.boy,
            selected = isBoy == true,
            onClick = {
                onSelected(boyString, true)
            }
        )
        GenderItem(
            text = Res.string.girl,
            selected = isBoy == false,
            onClick = {
                onSelected(girlString, false)
            }
        )
    }
}
