/*
 * Lays out a full-width column with a filled done button over an outlined retry button, 12 dp
 * apart and both always enabled. Each click handler is a RetryClickLambda that carries the
 * button's text and callback plus a code derived from kind.
 */
package app.ui.stepblock

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText

// Button column shown by AfterReelBlock (kind 0) and by the confirm block (any other kind).
class StepBlockContent(
    val doneText: String,
    val onDone: (String) -> Unit,
    val retryText: String,
    val onRetry: (String) -> Unit,
    val kind: Int,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Kind 0 yields codes 0 and 1 and any other kind yields 4 and 5, so retry's code is always
        // one above done's.
        val base: Int = (if (kind == 0) 0 else 4)
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
            // Remembered on the callback and text, so the handler is rebuilt only when either of
            // them changes.
            NotFilledButtonText(text = doneText, enabled = true, modifier = Modifier.fillMaxWidth(), onClick = remember(onDone, doneText) { RetryClickLambda(base, doneText, onDone) })
            NotOutlinedButtonText(text = retryText, enabled = true, modifier = Modifier.fillMaxWidth(), onClick = remember(onRetry, retryText) { RetryClickLambda(base + 1, retryText, onRetry) })
        }
    }
}
