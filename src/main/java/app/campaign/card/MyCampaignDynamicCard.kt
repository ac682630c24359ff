package app.campaign.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import com.zalvazo.notapp.features.campaign.presentation.ui.parts.CampaignTimeBoxes
import modifiers.cardBackground
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.campaign_detail
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * Reusable card with two configurable buttons.
 *
 * Layout (top to bottom):
 * 1. [CampaignTimeBoxes] (only when [timeRemaining] is non-null)
 * 2. Bottom info text
 * 3. Primary button (left) + secondary button (right)
 *
 * @param modifier Outer modifier.
 * @param primaryButtonText Localized label for the filled primary CTA.
 * @param onPrimaryButtonClick Primary CTA callback.
 * @param primaryButtonEnabled Enables/disables the primary CTA.
 * @param timeRemaining Optional countdown input for [CampaignTimeBoxes].
 * @param bottomBoxText Informational message displayed in the inner info box.
 * @param onSecondaryButtonClick Secondary CTA callback.
 * @param showPrimaryButton Hides the filled button when set to `false`.
 */
@Composable
fun MyCampaignDynamicCard(
    modifier: Modifier,
    primaryButtonText: StringResource,
    onPrimaryButtonClick: () -> Unit,
    primaryButtonEnabled: Boolean,
    timeRemaining: Long?,
    bottomBoxText: StringResource,
    onSecondaryButtonClick: () -> Unit,
    showPrimaryButton: Boolean
){
    // The caller's modifier is applied only to this outer column, and its 16 dp spacing separates
    // the info card from the button row.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The inner column applies cardBackground before its padding, so the 20 dp and 16 dp
        // insets fall inside the card's background rather than around it. A null timeRemaining
        // drops the time boxes, leaving only the info text. That text is limited to two lines, so
        // longer messages get cut off.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Box for timer and campaign info
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .cardBackground(8.dp)
                    .padding(horizontal = 20.dp, vertical = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ){
                // Time Remaining
                timeRemaining?.let { seconds ->
                    CampaignTimeBoxes(seconds)
                }

                // Bottom info text
                Text(
                    text = stringResource(bottomBoxText),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }

        // Action Buttons
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Filled primary button
            if (showPrimaryButton) {
                // Both buttons take weight 1f, so together they split the row evenly around the 16
                // dp gap. When showPrimaryButton is false, the outlined button is the row's only
                // weighted child and fills the full width. The primary button is still drawn when
                // primaryButtonEnabled is false, and only the outlined button is always enabled.
                NotFilledButtonText(
                    text = stringResource(primaryButtonText),
                    enabled = primaryButtonEnabled,
                    modifier = Modifier.weight(1f),
                    onClick = onPrimaryButtonClick,
                    horizontalPadding = 0.dp,
                    cornerRadius = 8.dp
                )
            }

            // Outlined Button (Campaign Detail)
            NotOutlinedButtonText(
                text = stringResource(Res.string.campaign_detail),
                enabled = true,
                modifier = Modifier.weight(1f),
                onClick = onSecondaryButtonClick,
                horizontalPadding = 0.dp,
                cornerRadius = 8.dp,
            )
        }
    }
}
