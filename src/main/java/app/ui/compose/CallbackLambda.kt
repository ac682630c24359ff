/*
 * Wraps a no-argument callback as a one-argument function, and caseIndex chooses how the argument
 * is used. Cases 0 and 3 check the argument's type, run the callback and return Unit. Cases 1, 2
 * and 4 pass both the callback and the argument on. Any other index runs the callback and returns
 * its result.
 */
package app.ui.compose

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.geometry.Offset
import app.functions2.Invoke0
import app.functions2.Invoke1
import com.arkivanov.decompose.extensions.compose.stack.animation.EmptyStackAnimator
import io.ktor.util.collections.ConcurrentMap
import io.ktor.utils.io.a

class CallbackLambda(
    @JvmField val callback: Invoke0,
    @JvmField val caseIndex: Int,
) : Invoke1 {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // The cast is only a type check, so a wrong argument type throws
                // ClassCastException before the callback runs.
                p1 as Boolean
                callback.invoke()
                Unit
            }

            1 -> {
                ConcurrentMap.b(callback, p1)
            }

            2 -> {
                EmptyStackAnimator.a(callback, p1 as DisposableEffectScope)
            }

            3 -> {
                p1 as Offset
                callback.invoke()
                Unit
            }

            4 -> {
                a(callback, p1 as Throwable)
            }

            else -> callback.invoke()
        }
    }
}
