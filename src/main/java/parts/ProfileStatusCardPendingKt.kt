/*
 * Renders the profile status card for the pending state. It shows the caller's username beside an
 * Instagram icon, a fixed title and message from string resources, and a full-width outlined
 * button that reports clicks through onClick. Its only inputs are username, onClick and modifier,
 * and it keeps no state of its own.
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
import not.composeapp.generated.resources.profile_status_pending_message
import not.composeapp.generated.resources.profile_status_pending_title

import org.jetbrains.compose.resources.stringResource

import app.theme2.appColors

/**
 * username is shown as given. This card does no check or formatting on it beyond adding " @".
 */
@Composable
fun ProfileStatusCardPending(
    username: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The frame matches the default card. The caller's modifier is outermost, then cardBorder
    // without a borderColor argument, then a background drawn in the same 16.dp rounded shape,
    // then padding inside the fill.
    Column(
        modifier = modifier
            .cardBorder(
                cornerRadius = 16.dp,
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

        // The label is username plus " @", so "name" shows as "name @". An empty username still
        // shows " @".
        NotIconWithText(
            icon = Res.drawable.instagram_outlined,
            text = username + " @",
            textStyle = MaterialTheme.typography.labelMedium,
        )

        // The 8.dp, 8.dp and 16.dp gaps match the other status cards.
        Spacer(Modifier.height(8.dp))

        Text(
            text = stringResource(Res.string.profile_status_pending_title),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.appColors.title,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(8.dp))

        // This message always comes from the resource. Unlike the rejected card, the caller has no
        // parameter to replace it.
        Text(
            text = stringResource(Res.string.profile_status_pending_message),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(16.dp))

        // fillMaxWidth stretches the button across the card's padded width, and the height is
        // fixed at 32.dp. enabled is always true, so each tap reaches onClick.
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
