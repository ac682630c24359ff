/*
 * Bundles a Long value and three captured objects into an Invoke1, and kind decides which drawing
 * or text call receives them together with the single input. The private primary constructor is
 * reached through three public ones: two fix kind to 3 or 4 and type their arguments, and the
 * third takes kind explicitly with untyped values. Each branch casts the fields it needs, so a
 * wrong pairing of kind and arguments is only detected when invoke runs.
 */
package androidx.compose.foundation

import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.b
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.pulltorefresh.f
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo
import app.functions2.Invoke1
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.b
import kotlin.jvm.internal.J_2
import kotlin.jvm.internal.K_2
import kotlin.jvm.internal.M_2

/** Single-argument function whose body is chosen by [kind]; every body takes a captured [value]. */
class ScopedDispatchFunction private constructor(
    val kind: Int,
    val value: Long,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Invoke1 {
    /**
     * Fixes kind to 3, the MultiParagraph branch, which passes value ahead of the FloatArray and
     * receives a ParagraphInfo as its input.
     */
    constructor(value: Long, first: FloatArray, second: K_2, third: J_2) :
        this(3, value, first, second, third)

    /**
     * Fixes kind to 4, but every kind above 3 also reaches the last branch, which casts first to
     * DrawScope and the input to GraphicsLayer.
     */
    constructor(first: DrawScope, value: Long, second: HazeTint, third: Brush) :
        this(4, value, first, second, third)

    /**
     * Intended for kinds 0 to 2, whose fields have no static type until invoke casts them.
     */
    constructor(first: Any?, second: Any?, value: Long, third: Any?, kind: Int) :
        this(kind, value, first, second, third)

    /**
     * The value is handed to every branch unchanged, in third position for kinds 0 to 2 and in
     * first or second position for the other two.
     */
    override fun invoke(input: Any?): Any {
        when (kind) {
            0 -> return BorderModifierNode.c(
                first as Rect,
                second as M_2,
                value,
                third as ColorFilter?,
                input as ContentDrawScope)
            // Kinds 1 and 2 have the same shape: a state object, a State<Float>, value and a Path,
            // drawn into the incoming DrawScope. They differ only in the type of the first object
            // and in the function that is called.
            1 -> return b(
                first as PullRefreshState,
                second as State<Float>,
                value,
                third as Path,
                input as DrawScope)
            2 -> return f(
                first as FloatProducer,
                second as State<Float>,
                value,
                third as Path,
                input as DrawScope)
            3 -> return MultiParagraph.b(
                value,
                first as FloatArray,
                second as K_2,
                third as J_2,
                input as ParagraphInfo)
            else -> return b(
                first as DrawScope,
                value,
                second as HazeTint,
                third as Brush,
                input as GraphicsLayer)
        }
    }
}
