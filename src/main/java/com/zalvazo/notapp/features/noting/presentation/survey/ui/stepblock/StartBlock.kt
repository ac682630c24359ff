/*
 * Draws the survey's intro actions and a general pair of stacked buttons. Each button passes back
 * the text it displays, so the caller gets the exact localised label the user pressed, not a fixed
 * key.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.refresh
import not.composeapp.generated.resources.survey_resume
import not.composeapp.generated.resources.survey_start
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * The intro step: start (or resume, when the cache holds answers) with the pressed label as the
 * echo, and a refresh that reloads the survey.
 */
@Composable
fun StartBlock(
    canResume: Boolean,
    onStartClick: (String) -> Unit,
    onRefreshClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One resolved string is both the label and the echo: canResume true picks survey_resume, and
    // false picks survey_start.
    val startText = stringResource(if (canResume) Res.string.survey_resume else Res.string.survey_start)
    // The weighted spacer takes all the free height, so SpaceBetween has nothing left to share,
    // and the refresh icon and the start button sit at the bottom of the column.
    Column(
        modifier = modifier.fillMaxWidth().padding(vertical = 16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.weight(1f))
        // The icon has no content description; a tap only calls onRefreshClick.
        IconButton(onClick = onRefreshClick) {
            Icon(painterResource(Res.drawable.refresh), contentDescription = null, modifier = Modifier.size(24.dp))
        }
        // Always enabled. The click sends the startText computed above, so the echo always matches
        // the label shown.
        NotFilledButtonText(
            text = startText,
            enabled = true,
            modifier = Modifier.fillMaxWidth(),
            onClick = { onStartClick(startText) },
        )
    }
}

/** Two stacked actions: the filled one (primary) above the outlined one (secondary); each hands on its own text. */
@Composable
internal fun StackedActionButtons(
    primaryText: String,
    onPrimary: (String) -> Unit,
    secondaryText: String,
    onSecondary: (String) -> Unit,
) {
    // 12dp separates the filled button from the outlined one; both are full width and always
    // enabled.
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        NotFilledButtonText(text = primaryText, enabled = true, modifier = Modifier.fillMaxWidth(), onClick = { onPrimary(primaryText) })
        com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText(
            text = secondaryText, enabled = true, modifier = Modifier.fillMaxWidth(), onClick = { onSecondary(secondaryText) },
        )
    }
}
