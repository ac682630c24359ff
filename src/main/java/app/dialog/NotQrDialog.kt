/*
 * Wraps NotQrCode in a Compose Dialog and passes value through unchanged, even when null.
 * Dismissal is reported only through onDismissRequest.
 */
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun NotQrDialog(
    onDismissRequest: () -> Unit,
    value: String?,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        NotQrCode(
            value = value,
        )
    }
}
