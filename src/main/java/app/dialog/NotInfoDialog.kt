/*
 * Shows an information dialog: a Compose Dialog wraps NotDetailsSheet with a title, message and
 * optional tinted icon. The sheet gets no callbacks here, so onDismissRequest is the only way this
 * dialog reports dismissal.
 */
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.jetbrains.compose.resources.DrawableResource

@Composable
fun NotInfoDialog(
    onDismissRequest: () -> Unit,
    title: String?,
    message: String?,
    icon: DrawableResource?,
    iconTint: Color?,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
) {
    // The default properties turn off the platform default width, so the content sets its own
    // width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        NotDetailsSheet(
            message = message,
            icon = icon,
            title = title,
            iconTint = iconTint,
        )
    }
}
