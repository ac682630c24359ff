/*
 * Draws one radio option: a row holding a radio button and its title, selectable as a whole, with
 * an optional divider below. The caller owns the selection state through selected and onClick. The
 * button and the row only reflect that state and forward taps.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.theme2.appColors

@Composable
fun NotRadioButtonWithTitle(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    showDivider: Boolean,
) {
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        val interactionSource = remember { MutableInteractionSource() }

        // The whole row is one touch target with RadioButton semantics, so accessibility services
        // announce it as a single option. Padding comes after selectable, so the padded space is
        // also clickable.
        val radioButtonWithTitleModifier = Modifier.fillMaxWidth().selectable(
                selected = selected, role = Role.RadioButton, interactionSource = interactionSource, onClick = onClick
            ).padding(horizontal = 20.dp, vertical = 12.dp)
        Row(
            radioButtonWithTitleModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {

            // onClick is null, so the button itself takes no clicks and taps go to the row's
            // selectable. The disabled colors repeat the enabled ones, so the button looks the
            // same in either state.
            RadioButton(
                selected = selected, onClick = null, modifier = Modifier.size(24.dp), colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.colorScheme.primary, unselectedColor = MaterialTheme.appColors.unselectedColor, disabledSelectedColor = MaterialTheme.colorScheme.primary, disabledUnselectedColor = MaterialTheme.appColors.unselectedColor
                ),
            )
            Spacer(modifier = Modifier.width(12.dp))

            Text(
                text = title, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.bodyLarge
            )
        }
        // The divider sits outside the selectable row, so tapping it does not trigger onClick.
        if (showDivider) {
            HorizontalGradientDivider(true, Modifier.fillMaxWidth())
        }


    }


}
