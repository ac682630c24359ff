/*
 * Draws a progress bar: a rounded track, a gradient fill whose width follows an animated fraction,
 * and a row on top holding an icon and a percentage label. The percent is clamped to 0..100,
 * divided by 100 and animated, and the animated value sizes the fill on each frame.
 * createPatternBitmap builds one small bitmap of faint random-alpha squares, and tileImage repeats
 * it behind the icon.
 */
package com.zalvazo.notapp.features.noting.presentation.home.ui.parts

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import app.theme2.appColors
import kotlin.random.Random

@Composable
internal fun NotingProgressBar(
    modifier: Modifier,
    notingIcon: DrawableResource,
    trackBackground: Color
) {
    // Clamping keeps the fraction in 0f..1f; a percent of 0 gives fraction 0f, an empty fill and
    // the label "0%".
    val percent = 0.coerceIn(0, 100)
    // A new target starts a 400 ms eased tween from the current value, so the fill slides rather
    // than jumps; reading it through by recomposes on each animation frame.
    val fraction by
        animateFloatAsState(
            targetValue = percent / 100f,
            animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing),
            label = "notingProgress"
        )
    val percentLabel = "$percent%"
    val textColor = androidx.compose.material3.MaterialTheme.colorScheme.onBackground
    val barShape = RoundedCornerShape(24.dp)
    val fillBrush =
        Brush.linearGradient(
            listOf(
                MaterialTheme.appColors.gradientStart,
                MaterialTheme.appColors.gradientEnd
            )
        )

    Column(
        modifier =
            modifier
                .height(48.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Forcing left-to-right keeps the fill growing from the left and the label on the right
        // under right-to-left locales.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Ltr
        ) {
            // The Box wraps its children's height, so it is as tall as the 36 dp track; both rows
            // align to its bottom, so the 24 dp icon row sits in the lower part of the track, not
            // centered.
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                val trackHeight = 36.dp
                val iconSize = 24.dp
                val horizontalInset = 8.dp
                val iconOverlap = 0.dp
                val barStroke = 0.dp
                val iconPainter = painterResource(resource = notingIcon)

                // Track: Bottom Row
                // to ensure it draws underneath all overlapping children
                Row(
                    modifier =
                        Modifier
                            .padding(horizontal = horizontalInset)
                            .fillMaxWidth()
                            .height(trackHeight)
                            .align(Alignment.BottomCenter)
                            .clip(barShape)
                            .border(
                                barStroke,
                                Color.Gray,
                                barShape
                            )
                            .background(trackBackground),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The fill takes that share of the padded track width, e.g. fraction 0.5 on a
                    // 300 dp track gives 150 dp, and uses the bar shape so its ends are rounded.
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth(fraction)
                                .fillMaxHeight()
                                .background(fillBrush, barShape)
                    )
                }

                Row(
                    modifier =
                        Modifier
                            .align(
                                Alignment.BottomStart
                            ).fillMaxWidth().height(iconSize),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The leading spacer is 8 + 24 + 8 = 40 dp wide with no overlap, so the icon
                    // starts 40 dp from the left edge.
                    Spacer(
                        Modifier
                            .padding(horizontal = horizontalInset - iconOverlap)
                            .then(Modifier.size(iconSize))
                    )
                    // The Box wraps the icon, so the pattern covers only the 24 dp square behind
                    // it; drawWithCache reruns its block only when size or read state changes, so
                    // the bitmap is not rebuilt every frame.
                    Box(
                        modifier =
                            Modifier.drawWithCache {
                                val boxImage = createPatternBitmap(
                                    tileWidth = 90,
                                    spacing = 40f,
                                    tint = Color(0xFF47303C),
                                    alpha = 0.02f,
                                    seed = 12345,
                                )

                                onDrawBehind {
                                    // The 90 here matches the bitmap's tileWidth, so tiles meet
                                    // edge to edge with no gap or overlap.
                                    tileImage(boxImage, 90, 0f, 0f)
                                }

                            },
                    ){
                        Image(
                            painter = iconPainter,
                            contentDescription = null,
                            modifier =
                                Modifier.size(iconSize)
                        )
                    }
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = horizontalInset - iconOverlap)
                            .size(iconSize)
                            .weight(1f)
                    )
                    Text(
                        percentLabel,
                        color = textColor,
                        modifier = Modifier.padding(end = horizontalInset)
                    )
                }
            }
        }
    }
}

/**
 * Repeats boxImage over the draw area in steps of tileWidth pixels, starting one tile before the
 * origin and shifted by the scroll offsets, so the top and left edges stay covered for any scroll
 * up to tileWidth. A 200 by 24 px area with tileWidth 90 and no scroll draws rows at y = -90 and 0
 * and columns at x = -90, 0, 90 and 180, eight images.
 */
internal fun DrawScope.tileImage(
    boxImage: ImageBitmap,
    tileWidth: Int,
    horizontalScroll: Float,
    verticalScroll: Float
) {
    var y = -tileWidth + verticalScroll
    while (y < size.height) {
        var x = -tileWidth + horizontalScroll
        while (x < size.width) {
            drawImage(
                image = boxImage,
                topLeft = Offset(x, y)
            )
            x += tileWidth
        }
        y += tileWidth
    }
}

/**
 * Returns a square tileWidth bitmap covered in spacing-sized squares of the tint, each at a random
 * opacity below alpha; the Random is seeded, so the same seed always gives the same pattern.
 */
internal fun createPatternBitmap(
    tileWidth: Int,
    spacing: Float,
    tint: Color,
    alpha: Float,
    seed: Int,
): ImageBitmap {

    val bmp = ImageBitmap(tileWidth, tileWidth)
    val canvas = Canvas(bmp)
    val paint = Paint().apply {
        color = tint
    }

    val rnd = Random(seed)

    // With tileWidth 90 and spacing 40, 2.25 truncates to 2, and the inclusive ranges below draw 3
    // by 3 squares at 0, 40 and 80 px, the last row and column cut at the bitmap edge.
    // coerceAtLeast(1) keeps at least a 2 by 2 grid when spacing exceeds tileWidth.
    val cols = (tileWidth / spacing).toInt().coerceAtLeast(1)
    val rows = cols

    val dotSize = Size(spacing, spacing)

    for (j in 0..rows) {
        for (i in 0..cols) {

            // Setting alpha after the color replaces the tint's own alpha; with alpha 0.02 each
            // square gets an opacity in [0, 0.02).
            paint.alpha = rnd.nextFloat() * alpha

            canvas.drawRect(
                Rect(
                    offset = Offset(
                        i * spacing,
                        j * spacing
                    ),
                    size = dotSize
                ),
                paint
            )
        }
    }

    return bmp
}
