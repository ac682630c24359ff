/*
 * Shows a remote image through Coil, using the app-wide singleton image loader and clipping the
 * result to a rounded shape.
 */
package image

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext

/** An image loaded from [imageUrl] with the app's image loader, clipped to rounded corners. */
@Composable
fun NetworkImage(
    imageUrl: String?,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 0.dp,
    contentScale: ContentScale = ContentScale.Crop,
) {
    // The URL, null included, is passed straight to Coil as the model. The default 0dp radius
    // clips to a plain rectangle, and Crop fills the bounds.
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        imageLoader = SingletonImageLoader.get(LocalPlatformContext.current),
        modifier = modifier.clip(RoundedCornerShape(cornerRadius)),
        contentScale = contentScale,
    )
}
