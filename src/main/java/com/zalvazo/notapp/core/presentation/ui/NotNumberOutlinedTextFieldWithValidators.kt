/*
 * Shows a text field above a column of validator rows, one row per check in list order. The rows
 * sit at 0.7 alpha while the field is unfocused and animate to full alpha when it gains focus.
 * Focus changes from the field first update the local flag and are then passed on to the caller.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.ValidationRow

@Composable
fun NotNumberOutlinedTextFieldWithValidators(
    value: String,
    checks: List<TextFieldValidatorItemModel>,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    label: String,
    maxLength: Int?,
    leadingInset: Dp,
    selectAllOnFocus: Boolean = false,
    onLimitExceeded: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit = {},
    onDone: () -> Unit,
) {

    // This flag is local only and starts false, so the validators first appear dimmed.
    var isFocused by remember { mutableStateOf(false) }

    // The alpha animates between 0.7 and 1 rather than jumping when focus changes.
    val alpha by animateFloatAsState(
        targetValue = if (isFocused) 1f else 0.7f,
        label = "validatorsAlpha",
    )

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        // The arguments are positional, so their order must match the callee's parameter list.
        NotNumberOutlinedTextField(
            value,
            Modifier.fillMaxWidth(),
            onValueChange,
            true,
            label,
            maxLength,
            leadingInset,
            selectAllOnFocus,
            onLimitExceeded,
            {
                // The flag is set before forwarding, so the dimming follows focus even if the
                // caller's callback does nothing.
                isFocused = it
                onFocusChanged(it)
            },
            onDone,
        )

        Column(
            modifier = Modifier
                .alpha(alpha)
                .then(
                    if (leadingInset != 0.dp) {
                        Modifier.padding(horizontal = 24.dp)
                    } else {
                        Modifier
                    },
                ),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            checks.forEach {
                ValidationRow(it)
            }
        }
    }
}
