/*
 * Builds a Modifier that draws an animated noise background: a highlight fill, a fixed base tile
 * layer, and one of three alternate tile layers, cycled by a ticker every 150 ms. The bitmaps are
 * remembered and reused, and the ticker is read inside the draw lambda, so a tick causes a redraw
 * without rebuilding them.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.zalvazo.notapp.features.noting.presentation.home.ui.parts.createPatternBitmap
import com.zalvazo.notapp.features.noting.presentation.home.ui.parts.tileImage
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.delay

// variant 0 builds and tiles the bitmaps with this package's helpers, any other value with the noting screen's.
class NoiseBackgroundModifier(
  private val baseColor: Color,
  private val highlightColor: Color,
  private val cellSizeDp: Dp,
  private val tileSizeDp: Dp,
  private val variant: Int,
) : (Modifier) -> Modifier {
  /**
   * composed gives each modified element its own ticker, seeds and bitmaps.
   */
  override fun invoke(base: Modifier): Modifier = base.composed {
    val frameTicker = remember { mutableStateOf(0) }
    // Keyed on Unit, so the loop starts once when the modifier enters composition and stops when
    // it leaves.
    LaunchedEffect(Unit) {
      while (true) {
        delay(150L)
        frameTicker.value = frameTicker.value + 1
      }
    }

    val density = LocalDensity.current
    val cellSizePx = with(density) { cellSizeDp.toPx() }.coerceAtLeast(1f)
    // Tile side in whole pixels, at least 48; for example, 20 dp at density 2 is 40 px and becomes
    // 48.
    val sizePx = with(density) { tileSizeDp.toPx() }.roundToInt().coerceAtLeast(48)
    // Remembered so the pattern stays the same across recompositions.
    val seed = remember { Random.nextInt() }
    val variantSeed = remember { Random.nextInt() }
    // Rebuilt only when the pixel sizes or the base color change; the seeds keep their remembered
    // values.
    val base = remember(cellSizePx, sizePx, baseColor, 0.5f) {
      if (variant == 0) {
        createNoiseBitmap(
          size = sizePx,
          step = cellSizePx,
          color = baseColor,
          baseAlpha = 0.5f,
          seed = seed,
        )
      } else {
        createPatternBitmap(sizePx, cellSizePx, baseColor, 0.5f, seed)
      }
    }
    // Three frames from consecutive seeds at alpha 0.6, drawn over the 0.5 base.
    val variants = remember(cellSizePx, sizePx, baseColor, 0.5f) {
      if (variant == 0) {
        listOf(
          createNoiseBitmap(
            size = sizePx,
            step = cellSizePx,
            color = baseColor,
            baseAlpha = 0.6f,
            seed = variantSeed,
          ),
          createNoiseBitmap(
            size = sizePx,
            step = cellSizePx,
            color = baseColor,
            baseAlpha = 0.6f,
            seed = variantSeed + 1,
          ),
          createNoiseBitmap(
            size = sizePx,
            step = cellSizePx,
            color = baseColor,
            baseAlpha = 0.6f,
            seed = variantSeed + 2,
          ),
        )
      } else {
        listOf(
          createPatternBitmap(sizePx, cellSizePx, baseColor, 0.6f, variantSeed),
          createPatternBitmap(sizePx, cellSizePx, baseColor, 0.6f, variantSeed + 1),
          createPatternBitmap(sizePx, cellSizePx, baseColor, 0.6f, variantSeed + 2),
        )
      }
    }
    drawWithCache {
      onDrawBehind {
        drawRect(highlightColor)
        // Tick modulo 3 picks the frame; for example, tick 7 gives index 1, so the frames repeat
        // every 450 ms.
        val frame = variants[frameTicker.value % variants.size]
        if (variant == 0) {
          drawTiledImage(base, sizePx, -0f, -0f)
          drawTiledImage(frame, sizePx, 0f, -0f)
        } else {
          tileImage(base, sizePx, -0f, -0f)
          tileImage(frame, sizePx, 0f, -0f)
        }
      }
    }
  }
}
