/*
 * Shows a full-width retry button and exit button, pushed to the bottom of the available height.
 * Tapping retry calls onRetry with the localized retry label, and tapping exit calls onExit
 * directly. The caller owns any state change that follows either tap.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.retry
import not.composeapp.generated.resources.survey_exit
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun RetryBlock(
    onExit: () -> Unit,
    onRetry: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both labels are resolved here so the same localized string is shown on the button and passed
    // to onRetry.
    val retryText = stringResource(Res.string.retry)
    val stopText = stringResource(Res.string.survey_exit)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // The weighted spacer takes the leftover height of the outer column, so the button group
        // ends up at its bottom.
        Spacer(modifier = Modifier.weight(1f))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {

            // Retry is the filled primary button and exit the outlined one; both are always
            // enabled.
            NotFilledButtonText(
                text = retryText,
                enabled = true,
                modifier = Modifier.fillMaxWidth(),
                onClick = { onRetry(retryText) }
            )

            NotOutlinedButtonText(
                text = stopText,
                enabled = true,
                modifier = Modifier.fillMaxWidth(),
                onClick = onExit
            )
        }
    }
}
