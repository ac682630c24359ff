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
    // scales about the centre.
    LoadingIndicator(modifier = Modifier.graphicsLayer {
        scaleY = 1000000f
        scaleX = 1000000f
    }, color = MaterialTheme.colorScheme.primary.copy(.3f))
    LoadingIndicator(modifier = Modifier.graphicsLayer {
        scaleY = 100000f
        scaleX = 100000f
    }, color = MaterialTheme.colorScheme.primary)
    LoadingIndicator(modifier = Modifier.graphicsLayer {
        scaleY = 1000f
        scaleX = 1000f
    }, color = MaterialTheme.appColors.green)
    // The last and smallest layer uses the background colour and sits on top.
    LoadingIndicator(modifier = Modifier.graphicsLayer {
        scaleY = 5f
        scaleX = 5f
    }, color = MaterialTheme.colorScheme.background)
}
