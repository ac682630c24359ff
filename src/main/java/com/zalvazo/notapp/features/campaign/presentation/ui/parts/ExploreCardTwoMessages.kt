/*
 * Shows two centered text lines stacked in a column, with a configurable gap between them. The top
 * message is limited to one line, and the bottom message ends with an ellipsis when it overflows.
 * The caller must pass the column modifier and may override either text style. Text colors always
 * come from the current Material color scheme.
 */
package com.zalvazo.notapp.features.campaign.presentation.ui.parts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun CampaignTwoMessagesStatus(
    topText: String,
    bottomText: String,
    modifier: Modifier,
    spacing: Dp = 0.dp,
    topStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    bottomStyle: TextStyle = MaterialTheme.typography.bodySmall,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The top line sets no overflow mode, so text that does not fit on its single line is
        // clipped, not ellipsized.
        Text(
            text = topText,
            style = topStyle,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            maxLines = 1,
            modifier = Modifier.fillMaxWidth(),
        )
        // With the default 0.dp spacing, the spacer adds no height and the two lines touch.
        Spacer(Modifier.height(spacing))
        // There is no maxLines here, so the bottom text can wrap; the ellipsis appears only when
        // the modifier bounds its height.
        Text(
            text = bottomText,
            style = bottomStyle,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
