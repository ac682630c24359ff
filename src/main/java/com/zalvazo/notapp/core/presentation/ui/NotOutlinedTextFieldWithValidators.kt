/*
 * Shows a text field with a column of validation rows under it, and fades the rows in when the
 * field is focused. The inner field reports focus through onFocusChange into local state. That
 * state drives an animated alpha: 1 when focused, 0.7 when not.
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.ValidationRow

@Composable
fun NotOutlinedTextFieldWithValidators(
    value: String,
    checks: List<TextFieldValidatorItemModel>,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String?,
    isError: Boolean,
    maxLength: Int?,
    minHeight: Dp = 24.dp,
    onDone: () -> Unit = { },
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle? = null,
) {
    // Only the inner field's onFocusChange callback writes this. It starts false, so the rows
    // begin dimmed until the field is first focused.
    var isFocused by remember { mutableStateOf(false) }
    // Animates rather than jumps between 0.7f and 1f, so focus changes fade the rows instead of
    // flashing them.
    val validatorsAlpha by animateFloatAsState(targetValue = if (isFocused) 1f else 0.7f, label = "validatorsAlpha")

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // A null label becomes an empty string. minHeight is passed as its raw dp number, so 24.dp
        // arrives as 24f. onDone is wired to onContainerClick.
        notOutlinedTextField(
            value = value,
            modifier = Modifier.fillMaxWidth(),
            onValueChange = onValueChange,
            false,
            label = label.orEmpty(),
            isError = isError,
            maxLength = maxLength,
            minHeight = minHeight.value,
            onFocusChange = { isFocused = it },
            onContainerClick = onDone,
            readOnly = readOnly,
            textStyle = textStyle,
            enabled = enabled,
        )
        // The 24.dp side padding is added only when minHeight is not 0.dp. With 0.dp the rows
        // start flush with the column's left edge.
        Column(
            modifier = Modifier
                .alpha(validatorsAlpha)
                .then(if (minHeight != 0.dp) Modifier.padding(horizontal = 24.dp) else Modifier),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Draws one ValidationRow per check, in list order. An empty list leaves this column
            // empty.
            checks.forEach { item ->
                ValidationRow(item)
            }
        }
    }
}
