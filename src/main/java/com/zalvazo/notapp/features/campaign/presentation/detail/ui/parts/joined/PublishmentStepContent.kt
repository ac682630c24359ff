/*
 * Draws the publish step as a full-width status badge showing title. When showButton is set, a
 * primary-coloured text button sits below the badge. The button only sets the shared
 * confirmedState to true. The caller that owns and observes that state decides what confirmation
 * leads to.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotTextButton

class PublishmentStepContent(
    private val title: String,
    private val showButton: Boolean,
    private val buttonText: String,
    private val confirmedState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            JoinedCampaignStepStatusBadge(
                status = title,
                modifier = Modifier.fillMaxWidth()
            )

            if (showButton) {
                // The click lambda is remembered without keys, so the instance created on first
                // composition is reused on each recomposition at this position.
                NotTextButton(
                    text = buttonText,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.labelLarge,
                    color = MaterialTheme.colorScheme.primary,
                    onClick = remember { { confirmedState.value = true } },
                )
            }
        }
    }
}
