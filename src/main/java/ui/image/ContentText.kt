package ui.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImage
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.broken_image
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * The image loader of a fixed-size box, beside NotAsyncImageWithRatioLoader: a spinner while the
 * url loads, the image cropped to the rounded box, and the broken-image placeholder for a null or
 * blank url or a failed load.
 */
object ContentText {

    @Composable
    operator fun invoke(imageUrl: String?, modifier: Modifier, cornerRadius: Dp) {
        val shape = RoundedCornerShape(cornerRadius)
        val url = imageUrl?.takeIf { it.isNotBlank() }
        Box(modifier = modifier.clip(shape), contentAlignment = Alignment.Center) {
            if (url == null) {
                errorPlaceholder(shape, Res.drawable.broken_image)
            } else {
                SubcomposeAsyncImage(
                    model = url,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    loading = { CircularProgressIndicator() },
                    error = { errorPlaceholder(shape, Res.drawable.broken_image) },
                    contentScale = ContentScale.Crop
                )
            }
        }
    }

    @Composable
    fun image(imageUrl: String?, modifier: Modifier, cornerRadius: Dp) = invoke(imageUrl, modifier, cornerRadius)

    /** The surface-coloured rounded box with a 24 dp [resource] icon in its centre. */
    @Composable
    fun errorPlaceholder(shape: RoundedCornerShape, resource: DrawableResource) {
        Box(
            modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface, shape),
            contentAlignment = Alignment.Center
        ) {
            Image(painter = painterResource(resource), contentDescription = null, modifier = Modifier.size(24.dp))
        }
    }
}
