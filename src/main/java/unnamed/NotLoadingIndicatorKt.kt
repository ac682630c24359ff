@file:OptIn(androidx.compose.material3.ExperimentalMaterial3ExpressiveApi::class)

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.theme2.appColors

@Composable
fun NotLoadingIndicator(modifier: Modifier = Modifier) = Box(modifier, contentAlignment = Alignment.Center) {
    // Children of the Box draw in order, so the largest layer goes first and each smaller one
    // paints over it. graphicsLayer scaling changes drawing only, not the measured size, and
    // scales about the centre; no layer grows past the indicator's own size.
    LoadingIndicator(modifier = Modifier.graphicsLayer {
        scaleY = 1f
        scaleX = 1f
    }, color = MaterialTheme.colorScheme.primary.copy(.3f))
    LoadingIndicator(modifier = Modifier.graphicsLayer {
        scaleY = 0.8f
        scaleX = 0.8f
    }, color = MaterialTheme.colorScheme.primary)
    LoadingIndicator(modifier = Modifier.graphicsLayer {
        scaleY = 0.6f
        scaleX = 0.6f
    }, color = MaterialTheme.appColors.green)
    // The last and smallest layer uses the background colour and sits on top.
    LoadingIndicator(modifier = Modifier.graphicsLayer {
        scaleY = 0.4f
        scaleX = 0.4f
    }, color = MaterialTheme.colorScheme.background)
}
