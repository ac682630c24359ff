/*
 * Turns a remaining duration into a fixed target instant for CampaignTimeBoxes and always shows
 * the label centred beneath it.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.features.campaign.presentation.ui.parts.CampaignTimeBoxes

/**
 * Countdown block for the [CampaignDetailStatusCard]. Shows a live
 * [CampaignTimeBoxes] while `leftTimeMs > 0`, followed by the label.
 */
@Composable
fun CampaignDetailTimer(
    leftTimeMs: Long,
    label: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With zero or negative time no boxes are drawn, but the spacer and label still appear.
        if (leftTimeMs > 0L) {
            // remember, keyed on leftTimeMs, fixes the target at the first composition for that
            // value, so recompositions keep counting toward the same instant. For example, 90000
            // at clock time T targets T + 90000 until a different leftTimeMs arrives.
            CampaignTimeBoxes(
                targetEpochMillis = remember(leftTimeMs) { System.currentTimeMillis() + leftTimeMs },
            )
        }
        Spacer(Modifier.height(4.dp))
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
