/*
 * Shows a two-button decision dialog: a Compose Dialog hosts the content built by
 * BuySheetContentLambda. The confirm label and callback become its primary action, and the dismiss
 * label and callback become its secondary action.
 */
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zalvazo.notapp.features.wallet.presentation.buy.ui.BuySheetContentLambda
import org.jetbrains.compose.resources.DrawableResource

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
    // Closing the dialog without a button (for example a back press or an outside tap, if the
    // properties allow it) calls onDismissRequest, not onDismiss. The default properties turn off
    // the platform default width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        // BuySheetContentLambda returns a function, and the trailing () calls it at once inside
        // the dialog content.
        BuySheetContentLambda(
            text = message,
            icon = icon,
            dialogTitle = title,
            primaryText = confirmText,
            onPrimaryClick = onConfirm,
            secondaryText = dismissText,
            onSecondaryClick = onDismiss,
        )()
    }
}
