package app.campaign.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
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

/** One phase of a campaign's status row: its icon over its title, filled once the phase is reached. */
@Composable
fun CampaignStatusItem(
    item: CampaignStatusStepDefinition,
    isFilled: Boolean,
) {
    val color = if (isFilled) MaterialTheme.colorScheme.primary else MaterialTheme.appColors.textSecondary
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(if (isFilled) item.activeIcon else item.inactiveIcon),
            contentDescription = null,
            tint = color,
            modifier = Modifier.size(24.dp),
        )
        Text(
            text = stringResource(item.title),
            color = if (isFilled) MaterialTheme.colorScheme.onBackground else color,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
