/*
 * Lays out two full-width buttons in a column 12dp apart, with submit above back. Only the submit
 * button depends on the enabled flag.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText

/**
 * The edit-profile steps' controls: the submit button, taken only while [enabled], and the back
 * button. Both clear the focus first.
 */
@Composable
internal fun StepBlockContent(
    enabled: Boolean,
    focusManager: FocusManager,
    submitLabel: String,
    onAction: () -> Unit,
    backLabel: String,
    onBack: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // enabled is checked twice, as the button's flag and again inside onClick, so a tap that
        // arrives while disabled still runs nothing.
        NotFilledButtonText(
            text = submitLabel,
            enabled = enabled,
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                if (enabled) {
                    // Focus is cleared before onAction runs, so a focused text field gives up
                    // focus before the step moves on.
                    focusManager.clearFocus()
                    onAction()
                }
            },
        )
        // Back is always enabled, whatever the enabled value.
        NotOutlinedButtonText(
            text = backLabel,
            enabled = true,
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                focusManager.clearFocus()
                onBack()
            },
        )
    }
}
