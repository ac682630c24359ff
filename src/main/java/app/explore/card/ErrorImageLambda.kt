/*
 * Supplies the error slot of a subcomposed async image. invoke receives the image scope, the error
 * state, the Composer and the changed flags, and casts each one. It then either draws one of three
 * placeholders with the stored shape and drawable, or skips the group. Every branch brackets its
 * placeholder in trace events, which run only while a trace is being recorded. The scope and error
 * state are type-checked but never read.
 */
package app.explore.card

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

import app.functions2.Invoke4

import ui.image.ContentText
import image.ratioErrorPlaceholder

import org.jetbrains.compose.resources.DrawableResource

/**
 * Error content of [SubcomposeAsyncImageScope] images; [variant] selects which placeholder is shown.
 */
class ErrorImageLambda(
    val shape: RoundedCornerShape,
    val resource: DrawableResource,
    val variant: Int,
) : Invoke4 {
    /**
     * The arguments arrive untyped in the order scope, state, composer, flags; a wrong type in any
     * of them throws ClassCastException before anything is drawn.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        arg1 as SubcomposeAsyncImageScope
        arg2 as AsyncImagePainter.State.Error
        val composer = arg3 as Composer
        val changed = arg4 as Int

        return when (variant) {
            // ExploreEventsCard.kt:414 - ID: 202912835
            0 -> {
                // The placeholder is drawn only when shouldExecute returns true. Its second
                // argument is the low bit of changed. Its first is false only when changed masked
                // with 0x81 equals 0x80, so 0x80 gives (false, 0) and may skip, while 0x81 gives
                // (true, 1).
                if (composer.shouldExecute(changed and 0x81 != 0x80, changed and 0x01)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            202912835,
                            changed,
                            -1,
                            "com.zalvazo.notapp.features.event.presentation.explore.ui.parts.EventCardImage.<anonymous>.<anonymous> (ExploreEventsCard.kt:414)",
                        )
                    }
                    errorImagePlaceholder(shape, resource)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps what this group emitted in the previous composition, so the
                    // placeholder stays on screen without being called again.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // NotAsyncImageLoader.kt:51 - ID: 1016724322
            1 -> {
                if (composer.shouldExecute(changed and 0x81 != 0x80, changed and 0x01)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1016724322,
                            changed,
                            -1,
                            "com.zalvazo.notapp.core.presentation.ui.image.NotAsyncImageLoader.<anonymous>.<anonymous> (NotAsyncImageLoader.kt:51)",
                        )
                    }
                    ContentText.errorPlaceholder(shape, resource)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // NotAsyncImageWithRatioLoader.kt:76 - ID: -332145548
            else -> {
                // Every variant other than 0 and 1 draws the ratio placeholder, with the same skip
                // test and trace bracket as the other branches.
                if (composer.shouldExecute(changed and 0x81 != 0x80, changed and 0x01)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -332145548,
                            changed,
                            -1,
                            "com.zalvazo.notapp.core.presentation.ui.image.NotAsyncImageWithRatioLoader.<anonymous>.<anonymous> (NotAsyncImageWithRatioLoader.kt:76)",
                        )
                    }
                    ratioErrorPlaceholder(shape, resource)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
