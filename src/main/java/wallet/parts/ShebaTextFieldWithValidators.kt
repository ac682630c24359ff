/*
 * Renders a left-to-right text field for a Sheba value with the caller's validation rows beneath
 * it, in a column spaced 12dp apart. The field's focus is kept in local state and drives an
 * animated alpha on the rows. The rows are fully opaque while the field is focused and fade to 0.7
 * otherwise. The checks arrive already built and are shown in list order.
 */
package wallet.parts

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.notOutlinedTextField
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.ValidationRow

@Composable
fun ShebaTextFieldWithValidators(
    value: String,
    checks: List<TextFieldValidatorItemModel>,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String,
    onAction: () -> Unit,
    isError: Boolean
) {
    // The state is remembered so focus survives recomposition. It starts false, so the rows begin
    // dimmed at 0.7 until the field gains focus.
    val focused = remember { mutableStateOf(false) }
    val validatorsAlpha by animateFloatAsState(if (focused.value) 1f else 0.7f, label = "shebaValidatorsAlpha")
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // isError, 26 and 0f are positional and bind by order to the parameters that follow label.
        // Wrapping the onFocusChange lambda in remember keeps the same instance across
        // recompositions.
        notOutlinedTextField(
            value = value,
            modifier = Modifier.fillMaxWidth(),
            onValueChange = onValueChange,
            leftToRight = true,
            label = label,
            isError,
            26,
            0f,
            onFocusChange = remember { { focused.value = it } },
            onContainerClick = onAction,
            readOnly = false
        )

        Column(
            modifier = Modifier.alpha(validatorsAlpha),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // The rows render in the list's order, one ValidationRow per item.
            checks.forEach { check ->
                ValidationRow(item = check)
            }
        }
    }
}
