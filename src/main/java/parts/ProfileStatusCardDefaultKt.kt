/*
 * Renders the profile status card for the default state. The card is a bordered, rounded column
 * holding a tinted Instagram icon, a title, a message and a filled button that hands its clicks to
 * the caller. Every text comes from string resources, so the card keeps no state and takes no
 * input besides onClick and modifier.
 */
package parts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText

import modifiers.cardBorder

import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.instagram_outlined
import not.composeapp.generated.resources.profile_status_connect_button
import not.composeapp.generated.resources.profile_status_default_message
import not.composeapp.generated.resources.profile_status_default_title

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import app.theme2.appColors

/**
 * modifier has no default, so each caller must pass one. It starts the chain, so the caller's size
 * and placement rules wrap outside the border, background and padding added below.
 */
@Composable
fun ProfileStatusCardDefault(
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The background uses the same 16.dp radius given to cardBorder. Padding comes after
    // background, so the 20.dp by 16.dp inset lies inside the filled area.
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
        // The icon is a fixed 16.dp square, and the tint replaces the drawable's own colors with
        // the theme's secondary color. Its align call matches the column's CenterHorizontally.
        Image(
            modifier = Modifier
                .size(16.dp)
                .align(Alignment.CenterHorizontally),
            painter = painterResource(Res.drawable.instagram_outlined),
            contentDescription = "instagram",
            colorFilter = ColorFilter.tint(color = MaterialTheme.colorScheme.secondary),
        )

        // The gaps are 8.dp under the icon, 8.dp under the title and 16.dp before the button. The
        // pending and rejected cards use the same spacing.
        Spacer(Modifier.height(8.dp))

        Text(
            text = stringResource(Res.string.profile_status_default_title),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.appColors.title,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(8.dp))

        Text(
            text = stringResource(Res.string.profile_status_default_message),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(16.dp))

        // enabled is fixed to true, so every tap calls onClick. The height is 32.dp, but the width
        // is not stretched, unlike the outlined buttons in the other status cards.
        NotFilledButtonText(
            modifier = Modifier.height(32.dp),
            text = stringResource(Res.string.profile_status_connect_button),
            enabled = true,
            textStyle = MaterialTheme.typography.labelMedium,
            onClick = onClick,
            cornerRadius = 8.dp,
            horizontalPadding = 0.dp,
        )
    }
}
