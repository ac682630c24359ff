/*
 * Adapts a native path iterator to a Kotlin Iterator of PathSegment values. The constructor picks
 * an implementation by platform version. Each next() asks that implementation to fill its shared
 * points buffer, then copies the coordinates into new PointF objects. This means a returned
 * segment stays the same as iteration moves on and the buffer is overwritten.
 */
package app.graphics.path

import android.graphics.Path
import android.graphics.PointF
import android.os.Build
import androidx.graphics.path.PathIteratorPreApi34Impl
import com.zalvazo.notapp.features.campaign.presentation.cancel.ui.throwIfParameterNull

class PathSegmentIterator(
    path: Path,
    conicEvaluation: Int,
    weight: Float,
) : Iterator<PathSegment> {
    init {
        throwIfParameterNull(
            parameter = conicEvaluation,
            parameterName = "conicEvaluation",
        )
    }

    /**
     * On API 34 and above, ModelBuilder is used; on older versions, PathIteratorPreApi34Impl is
     * used. The choice is made once, per iterator.
     */
    private val impl: PathIterator = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> ModelBuilder(
            path,
            conicEvaluation,
            weight,
        )

        else -> PathIteratorPreApi34Impl(
            path,
            conicEvaluation,
            weight,
        )
    }

    override fun hasNext(): Boolean {
        return impl.hasMoreSegments()
    }

    /**
     * next() does not check hasMoreSegments itself. As with any Iterator, hasNext should be
     * checked first, and what happens past the end depends on impl.
     */
    override fun next(): PathSegment {
        // nextSegment writes into impl's own buffer at offset 0, so each call overwrites the
        // previous segment's values.
        impl.let { archProjectPreAnalysis ->
            val type: TransactionDetailContinuation = archProjectPreAnalysis.nextSegment(
                points = archProjectPreAnalysis.points,
                pointsOffset = 0,
            )

            // Done and Close return their shared segment objects before any weight or point
            // handling, so their ordinals never reach the point-count branch below.
            when (type) {
                TransactionDetailContinuation.Done -> return DoneSegment

                TransactionDetailContinuation.Close -> return CloseSegment

                else -> Unit
            }

            // A conic segment carries its weight after its three points.
            val weight: Float = when (type) {
                TransactionDetailContinuation.Conic -> {
                    archProjectPreAnalysis.points[6]
                }

                else -> {
                    // Every non-conic segment gets weight 0, whatever is left in points[6] from an
                    // earlier segment.
                    0f
                }
            }

            // The number of points follows the position of the segment type.
            val singlePoint: Array<PointF> = when (type.ordinal) {
                // Ordinal 0 reads one pair. Ordinal 1 reads two pairs: for example, a buffer
                // starting 10, 20, 30, 40 gives PointF(10, 20) and PointF(30, 40).
                0 -> arrayOf(
                    PointF(
                        archProjectPreAnalysis.points[0],
                        archProjectPreAnalysis.points[1],
                    ),
                )

                1 -> arrayOf(
                    PointF(
                        archProjectPreAnalysis.points[0],
                        archProjectPreAnalysis.points[1],
                    ),

                    PointF(
                        archProjectPreAnalysis.points[2],
                        archProjectPreAnalysis.points[3],
                    ),
                )

                // Ordinals 2 and 3 read three pairs, from indices 0 through 5.
                2, 3 -> arrayOf(
                    PointF(
                        archProjectPreAnalysis.points[0],
                        archProjectPreAnalysis.points[1],
                    ),

                    PointF(
                        archProjectPreAnalysis.points[2],
                        archProjectPreAnalysis.points[3],
                    ),

                    PointF(
                        archProjectPreAnalysis.points[4],
                        archProjectPreAnalysis.points[5],
                    ),
                )

                // Ordinal 4 reads all eight floats as four pairs. Any other ordinal gets an empty
                // array.
                4 -> arrayOf(
                    PointF(
                        archProjectPreAnalysis.points[0],
                        archProjectPreAnalysis.points[1],
                    ),

                    PointF(
                        archProjectPreAnalysis.points[2],
                        archProjectPreAnalysis.points[3],
                    ),

                    PointF(
                        archProjectPreAnalysis.points[4],
                        archProjectPreAnalysis.points[5],
                    ),

                    PointF(
                        archProjectPreAnalysis.points[6],
                        archProjectPreAnalysis.points[7],
                    ),
                )

                else -> emptyArray()
            }

            // The PathSegment gets freshly built PointF objects, not a view of the shared buffer.
            return PathSegment(
                type = type,
                points = singlePoint,
                weight = weight,
            )
        }
    }
}
