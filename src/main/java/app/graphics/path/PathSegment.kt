/*
 * Holds one path segment, with its type, points and weight, as a value object. Equality, hashing
 * and the text form all treat the points array by its contents, not by reference.
 */
package app.graphics.path

import android.graphics.PointF

class PathSegment(
    val type: TransactionDetailContinuation,
    val points: Array<PointF>,
    val weight: Float,
) {
    override fun equals(
        other: Any?,
    ): Boolean {
        if (this === other) {
            return true
        }

        // An exact class match is required, so null or any other type is never equal.
        if (other?.javaClass != PathSegment::class.java) {
            return false
        }

        (other as PathSegment).let {
            return when {
                type != it.type -> false

                // Points must match one for one and in the same order.
                !points.contentEquals(
                    other = it.points,
                ) -> false

                weight != it.weight -> false

                else -> true
            }
        }
    }

    override fun hashCode(): Int {
        var result: Int = 0
        // Starting from 0, the first step leaves just the type's hash. Each later field is folded
        // in as 31 * result + fieldHash.
        result = 31.times(result).plus(type.hashCode())
        result = 31.times(result).plus(points.contentHashCode())
        result = 31.times(result).plus(weight.hashCode())
        return result
    }

    override fun toString(): String {
        // contentToString prints the individual points instead of the array reference.
        return "PathSegment(type=$type, points=${points.contentToString()}, weight=$weight)"
    }
}
