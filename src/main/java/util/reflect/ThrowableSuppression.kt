/*
 * Looks up Throwable's suppression methods by reflection once, when the object initializes.
 */
package util.reflect

import java.lang.reflect.Method

/**
 * Cached reflection access to Throwable suppression APIs.
 */
internal object ThrowableSuppression {
    /**
     * Null when no public one-argument addSuppressed(Throwable) exists.
     */
    val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
        it.name == "addSuppressed" &&
            it.parameterTypes.let { params -> params.size == 1 && params[0] == Throwable::class.java }
    }

    /**
     * Matched by name alone, and null when absent.
     */
    val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
        it.name == "getSuppressed"
    }
}
