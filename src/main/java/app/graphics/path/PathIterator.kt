/*
 * Base class for walking the segments of an android Path. Subclasses write each segment's
 * coordinates into a float buffer and return its type. The companion loads the
 * androidx.graphics.path native library when the class is initialized.
 */
package app.graphics.path

import android.graphics.Path
import com.zalvazo.notapp.features.campaign.presentation.cancel.ui.throwIfParameterNull

abstract class PathIterator(
    val path: Path,
    val conicEvaluation: Int,
    val weight: Float,
) {
    init {
        throwIfParameterNull(
            parameter = conicEvaluation,
            parameterName = "conicEvaluation",
        )
    }

    /**
     * Eight floats hold up to four x,y pairs, the most that PathSegmentIterator.next reads from
     * this buffer.
     */
    val points = FloatArray(
        size = 8,
    )

    abstract fun hasMoreSegments(): Boolean

    abstract fun nextSegment(
        points: FloatArray,
        pointsOffset: Int,
    ): TransactionDetailContinuation

    abstract fun getNumPoints(
        forceClosed: Boolean,
    ): Int

    companion object {
        init {
            System.loadLibrary(
                "androidx.graphics.path",
            )
        }
    }
}
