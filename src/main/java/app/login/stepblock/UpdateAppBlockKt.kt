/*
 * Shows an update prompt as two full-width, always-enabled buttons at the bottom of the available
 * space: a filled one that calls onUpdate and an outlined one that calls onClose. The block holds
 * no state, and both labels and actions come from the caller.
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
fun UpdateAppBlock(
    updateText: String?,
    closeText: String?,
    onUpdate: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // The weighted spacer absorbs all spare height, so SpaceBetween has nothing left to
        // distribute and the buttons end up at the bottom.
        Spacer(Modifier.weight(1f))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A null label becomes an empty string, so the button still renders with no text.
            NotFilledButtonText(
                text = updateText.orEmpty(),
                enabled = true,
                modifier = Modifier.fillMaxWidth(),
                onClick = onUpdate
            )

            NotOutlinedButtonText(
                text = closeText.orEmpty(),
                enabled = true,
                modifier = Modifier.fillMaxWidth(),
                onClick = onClose
            )
        }
    }
}
