/*
 * Renders the profile status card for the rejected state. It is laid out like the pending card,
 * with two differences: the border uses the theme's secondary color, and the middle message can
 * come from the caller. The username label, title and outlined button match the pending card. Only
 * the message text varies, chosen between the caller's message and a resource fallback.
 */
package parts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.zalvazo.notapp.core.presentation.ui.NotIconWithText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText

import modifiers.cardBorder

import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.instagram_outlined
import not.composeapp.generated.resources.profile_status_edit_instagram_id
import not.composeapp.generated.resources.profile_status_rejected_message
import not.composeapp.generated.resources.profile_status_rejected_title

import org.jetbrains.compose.resources.stringResource

import app.theme2.appColors

/**
 * message may be null. username is used as given, with no check or trimming, just as in the
 * pending card.
 */
@Composable
fun ProfileStatusCardRejected(
    username: String,
    message: String?,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // This is the only one of the three status cards that passes borderColor to cardBorder, which
    // marks the rejected state. The radius, fill and padding match the others.
    Column(
        modifier = modifier
            .cardBorder(
                cornerRadius = 16.dp,
                borderColor = MaterialTheme.colorScheme.secondary,
            )
            .background(
                color = MaterialTheme.colorScheme.background,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(
                horizontal = 20.dp,
                vertical = 16.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // As in the pending card, username plus " @" means "name" shows as "name @".
        NotIconWithText(
            icon = Res.drawable.instagram_outlined,
            text = username + " @",
            textStyle = MaterialTheme.typography.labelMedium,
        )

        Spacer(Modifier.height(8.dp))

        Text(
            text = stringResource(Res.string.profile_status_rejected_title),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.appColors.title,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(8.dp))

        // isNullOrBlank treats null, "" and "   " alike, and each of them gives the resource text.
        // A message such as " Try again " is shown as given, spaces included.
        Text(
            // Falls back to the default rejection text when no message is given.
            text = if (!message.isNullOrBlank()) message else stringResource(Res.string.profile_status_rejected_message),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(16.dp))

        // This is the same full-width, 32.dp, always-enabled button as in the pending card, so
        // every tap goes straight to onClick.
        NotOutlinedButtonText(
            text = stringResource(Res.string.profile_status_edit_instagram_id),
            enabled = true,
            onClick = onClick,
            style = MaterialTheme.typography.labelMedium,
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp),
        )
    }
}
