/*
 * Draws one step of the campaign status track as an icon centered over its label, 4dp apart. The
 * single isActive flag picks both the icon resource and the label color, so the two always change
 * together.
 */
package app.campaign.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.appColors
import com.zalvazo.notapp.features.campaign.presentation.ui.parts.CampaignStatusStepDefinition
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/** One phase of a campaign: its icon, filled while active and outlined otherwise, over its name. */
@Composable
fun CampaignStatusItem(status: CampaignStatusStepDefinition, isActive: Boolean) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // A null contentDescription leaves the icon undescribed for accessibility, so the step's
        // name comes only from the label below it.
        Image(
            painter = painterResource(if (isActive) status.activeIcon else status.inactiveIcon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        // Inactive labels use the theme's muted app color, while the active one uses onBackground.
        Text(
            text = stringResource(status.title),
            color = if (isActive) MaterialTheme.colorScheme.onBackground else MaterialTheme.appColors.muted,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
