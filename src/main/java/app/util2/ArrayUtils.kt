/*
 * Binary search over the first size elements of sorted primitive arrays, plus throw helpers typed
 * Nothing so callers can use them in expression position.
 */
package app.util2

import java.util.NoSuchElementException

object ArrayUtils {
    val EMPTY_INTS = IntArray(0);
    val EMPTY_LONGS = LongArray(0);
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0);

    /**
     * Requires the first size elements to be sorted ascending and size to be at most array.size;
     * with size 0 it returns -1.
     */
    fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
        var hi = size - 1;
        var lo = 0;
        while (lo <= hi) {
            // Infix ushr binds looser than +, so this is (lo + hi) ushr 1, which keeps mid
            // non-negative even if the sum overflows Int.
            val mid = lo + hi ushr(1)
            val midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal <= value) {
                return mid
            } else {
                hi = mid - 1
            }
        }
        // A miss returns the bitwise inverse of the insertion point, which is always negative.
        // Searching 5 in [1,3,7] ends with lo=2 and returns -3; applying inv again recovers 2.
        return lo.inv()
    }

    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
        var hi = size - 1;
        var lo = 0;
        while (lo <= hi) {
            // Same midpoint form as the Int version, for the same overflow reason.
            val mid = lo + hi ushr(1)
            val midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal <= value) {
                return mid
            } else {
                hi = mid - 1
            }
        }
        return lo.inv()
    }

    fun throwIllegalArgument(message: String): Nothing {
        throw IllegalArgumentException(message);
    }

    fun throwIndexOutOfBounds(message: String): Nothing {
        throw IndexOutOfBoundsException(message);
    }

    fun throwNoSuchElement(message: String): Nothing {
        throw NoSuchElementException(message);
    }
}
