package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.jetbrains.compose.resources.DrawableResource

/**
 * Confirm and dismiss buttons get their own callbacks. onDismissRequest handles back presses and
 * taps outside.
 */
@Composable
fun NotDecisionDialog(
    onDismissRequest: () -> Unit,
    title: String?,
    confirmText: String,
    onConfirm: () -> Unit,
    dismissText: String,
    onDismiss: () -> Unit,
    message: String?,
    icon: DrawableResource?,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
) {
    // usePlatformDefaultWidth is false by default, so the sheet sets its own width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        BuySheetContent(
            message = message,
            icon = icon,
            title = title,
            dismissText = dismissText,
            onDismiss = onDismiss,
            confirmText = confirmText,
            onConfirm = onConfirm,
        )
    }
}
