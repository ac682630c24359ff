/*
 * Wraps one bot chat message as a callable composable object. It shows a loading indicator while
 * loading; otherwise it passes the message text to TypewriterText with faster, tuned timing and
 * forwards its completion callback. The box has a minimum height, so switching from the indicator
 * to the text does not collapse the row.
 */
package com.zalvazo.notapp.core.presentation.ui.chat.bubbles

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.chat.TypewriterText

internal class BotBubbleContent(
    private val loading: Boolean,
    private val text: String?,
    private val animate: Boolean,
    private val onFinished: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 44.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            if (loading) {
                ChatLoadingIndicator(modifier = Modifier.padding(horizontal = 24.dp))
            } else {
                // A null message becomes empty text, which TypewriterText shows at once while
                // still reporting that it has finished.
                val content = text.orEmpty()
                // Typing starts from zero characters. For example, 100 characters without
                // punctuation give (90 + 5600) / 1.6 ≈ 3556 ms, under the default 6000 ms cap.
                TypewriterText(
                    text = content,
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onBackground,
                    animate = animate,
                    speed = 1.6f,
                    startCount = 0,
                    baseDelayMs = 90,
                    charDelayMs = 56,
                    onFinished = { onFinished() }
                )
            }
        }
    }
}
