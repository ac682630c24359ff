/*
 * Shows the end-of-survey screen: a full-width column whose only visible control is an exit button
 * pinned to its bottom edge, which calls onExit when tapped.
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
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.survey_exit
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun CompletedBlock(
    onExit: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Looked up from the generated string resources each time this composes.
    val exit = stringResource(Res.string.survey_exit)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // The weighted spacer takes all height left over in the column and pushes the button to
        // the bottom of whatever space the parent allots.
        Spacer(Modifier.weight(1f))
        // Always enabled, so the exit action is never blocked.
        NotFilledButtonText(
            text = exit,
            enabled = true,
            onClick = onExit,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
