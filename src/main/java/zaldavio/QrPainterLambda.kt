/*
 * Supplies, on each call, either a brush or a rebuilt cell path for a QrCodePainter. Instances
 * given the same Ref.IntRef advance one position counter together, and each position maps to a
 * BotDimens through forIndex.
 */
package zaldavio

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.PathFillType
import io.github.alexzhirkevich.qrose.QrCodePainter
import kotlin.jvm.internal.Ref
import dalvelor.BotDimens
import dalvelor.BrushSource

/**
 * Builds either a brush (mode 0) or a shaped path (mode 1) for the next element,
 * advancing the shared counter through 0..2 on every call.
 */
class QrPainterLambda private constructor(
    private val mode: Int,
    private val source: Any,
    private val counter: Ref.IntRef,
    private val painter: QrCodePainter,
    private val size: Float,
) : Function0<Any> {

    /**
     * Path mode: the ShapedPath is rebuilt on every call and may also be rotated.
     */
    constructor(shapedPath: ShapedPath, counter: Ref.IntRef, painter: QrCodePainter, size: Float) :
        this(1, shapedPath, counter, painter, size)

    /**
     * Brush mode; here size comes before counter, the reverse of the path constructor.
     */
    constructor(brushSource: BrushSource, size: Float, counter: Ref.IntRef, painter: QrCodePainter) :
        this(0, brushSource, counter, painter, size)

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val brushSource = source as BrushSource
                // Dimens use the counter value read before this call advances it.
                val brush = brushSource.createBrush(size, BotDimens.forIndex(counter.element))
                counter.element = (counter.element + 1) % 3
                return brush
            }
            else -> {
                val shapedPath = source as ShapedPath
                val index = counter.element
                val options = painter.g
                val dimens = BotDimens.forIndex(index)

                val path = shapedPath.path
                val shape = shapedPath.shape
                // Rewind clears the reused path so earlier shapes don't pile up; EvenOdd lets
                // inner contours cut holes.
                path.rewind()
                path.fillType = PathFillType.EvenOdd
                with(shape) { path.transform(shapedPath.cellSize, dimens) }

                // Rotates about the centre (size/2, size/2) by moving to the origin, rotating,
                // then moving back; for example, counter 1 gives -90 degrees.
                if (options.encoder.rotate) {
                    // quarter turn chosen by the current counter value
                    val rotation = when (counter.element) {
                        0 -> 0f
                        1 -> -90f
                        2 -> 90f
                        else -> 180f
                    }
                    val center = Offset(size / 2f, size / 2f)

                    path.translate(-center)
                    path.transform(Matrix().apply { rotateZ(rotation) })
                    path.translate(center)
                }
                // Advances only after rotation and dimens are read, so both use the same position;
                // 2 wraps to 0.
                counter.element = (counter.element + 1) % 3
                return path
            }
        }
    }
}
