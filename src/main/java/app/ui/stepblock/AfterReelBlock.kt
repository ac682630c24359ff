package app.ui.stepblock

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.done
import not.composeapp.generated.resources.retry
import org.jetbrains.compose.resources.stringResource

@Composable
fun AfterReelBlock(onDone: (String) -> Unit, onRetry: (String) -> Unit, modifier: Modifier) {
    // The strings are resolved here so StepBlockContent receives plain text.
    val doneText = stringResource(Res.string.done)
    val retryText = stringResource(Res.string.retry)
    Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The weighted spacer takes all free height, which pushes the button column to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        // visible is always true, so only the enter slide and fade run, once on first composition.
        // The offset lambda is remembered so it is built only once; the buttons start half their
        // height lower.
        AnimatedVisibility(visible = true, enter = slideInVertically(initialOffsetY = remember { { fullHeight: Int -> fullHeight / 2 } }) + fadeIn(), exit = fadeOut()) {
            StepBlockContent(doneText, onDone, retryText, onRetry, 0).invoke(this)
        }
    }
}
