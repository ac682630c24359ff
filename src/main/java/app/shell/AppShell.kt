/*
 * Lays out the app frame: a full-size top-gradient background holds RenderShell. RenderShell's
 * padding values are passed on to the caller's content.
 */
package app.shell

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.composables.RenderShell
import com.zalvazo.notapp.core.presentation.ui.NotTopGradientBackground

@Composable
fun AppShell(
    modifier: Modifier = Modifier,
    content: @Composable (PaddingValues) -> Unit,
) {
    // fillMaxSize is chained after the caller's modifier, so it is added on top of whatever the
    // caller supplies.
    NotTopGradientBackground(
        modifier = modifier.fillMaxSize(),
    ) {
        // The caller's modifier is applied only to the background layer.
        RenderShell(
            modifier = Modifier,
        ) { paddingValues ->
            content(paddingValues)
        }
    }
}
