/*
 * Lays out a confirm button over a cancel button, both full width, and pins the pair to the bottom
 * of whatever height the caller's modifier gives. The labels and click callbacks pass straight
 * through to the shared button composables.
 */
package app.login.stepblock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText

@Composable
fun ConfirmBlock(
    confirmLabel: String,
    cancelLabel: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // The weighted spacer takes all height the buttons leave over, pushing them down; if the
        // parent gives unbounded height, there is nothing to fill and the buttons sit at the top.
        Spacer(Modifier.weight(1f))
        // Buttons are stacked with a fixed 12 dp gap between them.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            NotFilledButtonText(
                confirmLabel,
                true,
                Modifier.fillMaxWidth(),
                onConfirm
            )
            NotOutlinedButtonText(
                cancelLabel,
                true,
                Modifier.fillMaxWidth(),
                onCancel
            )
        }
    }
}
