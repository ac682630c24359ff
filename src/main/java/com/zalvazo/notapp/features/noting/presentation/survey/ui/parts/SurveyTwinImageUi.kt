/*
 * Draws the survey's twin picture: a fixed-height bottom fade, an image loaded from a URL through
 * Coil that reports whether it is ready, and an animated placeholder. SurveyTwinImage shows a
 * bundled fallback drawable when the URL is null or blank, and otherwise uses
 * SubcomposeAsyncImage. It calls onReadyChanged with false while loading and with true on success,
 * error or fallback. The loading slot shows TwinPlaceholderImage, where an infinite transition
 * moves a highlight across the placeholder.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui.parts

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.elon_twin
import not.composeapp.generated.resources.twin_place_holder
import org.jetbrains.compose.resources.painterResource

@Composable
fun SurveyTwinBottomGradient(
    modifier: Modifier,
    shape: Shape,
) {
    // Remembered without keys, so the brush is built once and reused. It fades from fully
    // transparent at the top of the 112 dp box to opaque at the bottom.
    val gradient = remember {
        Brush.verticalGradient(
            colors = listOf(
                Color(0x00151525),
                Color(0xB3151525),
                Color(0xFF151525),
            ),
        )
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(112.dp)
            .clip(shape)
            .background(gradient),
    )
}

@Composable
fun SurveyTwinImage(
    imageUrl: String?,
    shape: Shape,
    modifier: Modifier,
    onReadyChanged: (Boolean) -> Unit,
) {
    val clippedModifier = modifier.clip(shape)
    // Whether the ready callback has already been sent for the current URL.
    val readyReported = remember(imageUrl) { mutableStateOf(false) }

    LaunchedEffect(imageUrl) {
        readyReported.value = false
    }

    if (imageUrl.isNullOrBlank()) {
        // Keyed on Unit, so this runs once while the fallback branch stays in composition.
        LaunchedEffect(Unit) {
            onReadyChanged(true)
        }
        Image(
            painter = painterResource(Res.drawable.elon_twin),
            contentDescription = null,
            modifier = clippedModifier,
            contentScale = ContentScale.Crop,
        )
        // Returning here keeps the async loader out of composition when there is no usable URL.
        return
    }

    SubcomposeAsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = clippedModifier,
        contentScale = ContentScale.Crop,
        loading = {
            LaunchedEffect(Unit) {
                // Each time the loading slot enters composition, readiness goes back to false, so
                // callers can wait for success or error.
                onReadyChanged(false)
            }
            TwinPlaceholderImage(modifier = Modifier.fillMaxSize())
        },
        success = {
            if (!readyReported.value) {
                LaunchedEffect(Unit) {
                    onReadyChanged(true)
                }
                readyReported.value = true
            }
            SubcomposeAsyncImageContent()
        },
        error = {
            LaunchedEffect(Unit) {
                // A failed load still counts as ready. This slot draws nothing, so only the
                // clipped empty area remains.
                onReadyChanged(true)
            }
        },
    )
}

@Composable
fun TwinPlaceholderImage(modifier: Modifier) {
    val placeholderPainter = painterResource(Res.drawable.twin_place_holder)
    val transition = rememberInfiniteTransition(label = "twin_shimmer")
    // Linear over 2200 ms with Restart, so progress climbs from 0 to 1 and then jumps back to 0.
    val shimmerProgress = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2_200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "twin_shimmer_progress",
    )
    // The offscreen layer makes SrcAtop blend only against the placeholder's own pixels, so the
    // highlight shows only where the image is drawn.
    val sweepModifier = modifier.graphicsLayer(
        compositingStrategy = CompositingStrategy.Offscreen,
    )

    Image(
        painter = placeholderPainter,
        contentDescription = null,
        // Sweeps a diagonal highlight across the drawn placeholder.
        modifier = sweepModifier.drawWithContent {
            drawContent()
            val shimmerWidth = size.minDimension * 0.42f
            val progress = shimmerProgress.value
            // The start runs from -shimmerWidth to width + shimmerWidth, so the band enters and
            // leaves fully off-screen. For example, at 300x200 the width is 84, and the start
            // moves from -84 to 384.
            val shimmerStart = -shimmerWidth + (size.width + shimmerWidth * 2f) * progress
            val shimmerEnd = shimmerStart + shimmerWidth
            // The gradient runs from the start point raised by 22% of the height down to the
            // bottom edge, which tilts the band. At 200 high, it runs from y = 156 to y = 200.
            val diagonalOffset = size.height * 0.22f
            drawRect(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color.Transparent,
                        Color.White.copy(alpha = 0.06f),
                        Color.White.copy(alpha = 0.95f),
                        Color.White.copy(alpha = 0.18f),
                        Color.Transparent,
                    ),
                    start = Offset(shimmerStart, size.height - diagonalOffset),
                    end = Offset(shimmerEnd, size.height),
                ),
                blendMode = BlendMode.SrcAtop,
            )
        },
        contentScale = ContentScale.Fit,
    )
}
