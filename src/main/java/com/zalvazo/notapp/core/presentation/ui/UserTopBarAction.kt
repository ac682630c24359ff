/*
 * Draws a top bar action as a row holding a one-line clickable text and a 48 dp circle card
 * showing the title's avatar. Tapping the text launches a coroutine that waits deferClickMillis
 * (250 by default) before calling onClick. The card receives onClick directly, without that wait.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
fun UserTopBarAction(
    text: String,
    title: String,
    onClick: () -> Unit,
    deferClickMillis: Int = 250,
    modifier: Modifier = Modifier
) {
    // The scope is tied to this composition, so leaving the composition cancels a click that is
    // still waiting out its delay.
    val scope = rememberCoroutineScope()
    Row(
        modifier = modifier.padding(end = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each tap launches its own coroutine, so two quick taps call onClick twice, each after
        // its own delay.
        Text(
            text = text,
            modifier = Modifier.clickable(onClick = {
                scope.launch { onClick.deferredClickAction(deferClickMillis) }
            }),
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.width(12.dp))
        // The content lambda's receiver is passed as the scope that StarCardContent case 0 casts
        // to BoxScope.
        NotClickableCircleCard(
            modifier = Modifier,
            size = 48.dp,
            onClick = onClick,
            content = { StarCardContent(caseIndex = 0, title = title)(this) }
        )
    }
}
