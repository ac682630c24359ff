/*
 * Shows a phone text field above a column of validator rows. The rows start at 70% opacity and
 * fade to full opacity once the field reports its first focus change. showChecks is local state,
 * and the alpha animates toward whichever target it selects.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.ValidationRow

@Composable
fun PhoneOutlinedTextFieldWithValidators(
    value: String,
    checks: List<TextFieldValidatorItemModel>,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    label: String,
    isError: Boolean,
    maxLength: Int?,
    onAction: () -> Unit,
) {
    // Only ever set to true here, on gaining or losing focus alike. After the first focus change
    // the checks stay fully opaque for as long as this composable remains in the composition.
    val showChecks = remember { mutableStateOf(false) }
    val checksAlpha by animateFloatAsState(
        targetValue = if (showChecks.value) 1f else 0.70f, label = "phoneValidatorsAlpha",
    )

    val phoneModifier = modifier.fillMaxWidth()
    Column(phoneModifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        NotPhoneOutlinedTextField(
            value = value,
            modifier = Modifier.fillMaxWidth(),
            onValueChange = onValueChange,
            label = label,
            isError = isError,
            maxLength = maxLength,
            onFocusChanges = {
                showChecks.value = true
            },
            horizontalPadding = 0.dp,
            onAction = onAction,
        )


        // The alpha applies to the whole column, so every row fades together. The 24.dp inset
        // differs from the field's zero horizontal padding.
        val validatorColumnModifier = Modifier.alpha(checksAlpha).padding(horizontal = 24.dp)
        Column(validatorColumnModifier, verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Rows follow the list order, and an empty list leaves an empty column.
            checks.forEach { check ->
                ValidationRow(check)
            }

        }


    }
}
