/*
 * Shows a remote image in a rounded box whose aspect ratio comes from the caller's ratio if given,
 * else from the image's measured size, else from defaultRatio. NotAsyncImageWithRatioLoader keeps
 * the current ratio and a flag saying whether that ratio is settled, and resets both when the URL
 * or the given ratio changes. On a successful load, the painter's intrinsic size fixes the ratio
 * once and reports it through onRatioChange, so a caller can store it and pass it back as ratio. A
 * null or blank URL, or a failed load, shows RatioErrorPlaceholder instead.
 */
package ui.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.broken_image
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

@Composable
fun NotAsyncImageWithRatioLoader(
    url: String?,
    modifier: Modifier,
    defaultRatio: Float,
    cornerRadius: Dp,
    contentScale: ContentScale = ContentScale.Crop,
    errorResource: DrawableResource = Res.drawable.broken_image,
    ratio: Float? = null,
    onRatioChange: ((Float) -> Unit)? = null
) {
    // Blank strings count as null, so no request is made and the placeholder is shown.
    val modelUrl = url?.takeIf { it.isNotBlank() }
    val clipShape = RoundedCornerShape(cornerRadius)
    // Read through a State so the effect below calls the latest callback without restarting when
    // only the lambda changes.
    val currentOnRatioChange by rememberUpdatedState(onRatioChange)
    // Reset whenever the URL or the given ratio changes; with ratio null and defaultRatio 1.5, the
    // box starts at 1.5 until the image is measured.
    var ratioState by remember(modelUrl, ratio) {
        mutableFloatStateOf(ratio ?: defaultRatio)
    }
    // True means the ratio is final and must not be replaced by the measured one.
    var calculatedAspectRatio by remember(ratio, modelUrl) {
        mutableStateOf(ratio != null)
    }
    // An explicitly given ratio takes precedence over the one measured from the image
    if (ratio != null && ratio != ratioState) {
        ratioState = ratio
        calculatedAspectRatio = true
    }
    // aspectRatio derives the height from the available width, so both the image and the
    // placeholder fill a box already shaped by ratioState.
    Box(
        modifier = modifier.aspectRatio(ratioState).clip(clipShape),
        contentAlignment = Alignment.Center
    ) {
        if (modelUrl != null) {
            SubcomposeAsyncImage(
                model = modelUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                loading = {
                    CircularProgressIndicator()
                },
                success = { successState ->
                    LaunchedEffect(successState.painter) {
                        // The effect is keyed on the painter, so it runs once per loaded image;
                        // for example, a 1200x800 image gives 1.5.
                        if (!calculatedAspectRatio) {
                            val size = successState.painter.intrinsicSize
                            // Unknown sizes are zero or NaN and fail this check, which leaves the
                            // default ratio in place and the callback uncalled.
                            if (size.width > 0f && size.height > 0f) {
                                ratioState = size.width / size.height
                                calculatedAspectRatio = true
                                currentOnRatioChange?.invoke(ratioState)
                            }
                        }
                    }

                    SubcomposeAsyncImageContent()
                },
                error = {
                    RatioErrorPlaceholder(clipShape = clipShape, errorResource = errorResource,)
                },
                contentScale = contentScale
            )
        } else {
            RatioErrorPlaceholder(clipShape = clipShape, errorResource = errorResource)
        }
    }
}

@Composable
fun RatioErrorPlaceholder(
    clipShape: RoundedCornerShape,
    errorResource: DrawableResource,
) {
    // Fills the parent box, which already has the aspect ratio, so the placeholder keeps the same
    // shape and corners.
    Box(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface, clipShape),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(errorResource),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}
