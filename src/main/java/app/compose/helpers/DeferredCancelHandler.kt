/*
 * Adapts a Deferred's completion callback into updates on a shared state object. The callback
 * receives a null cause on success, a CancellationException on cancellation, or another throwable
 * on failure. Each outcome is forwarded through a different call on state.b.b.
 */
package app.compose.helpers

import G.i_2
import G.k_2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

/**
 * Passes the outcome of [deferred] to the completer [state] once the coroutine
 * completes, fails or is cancelled.
 */
class DeferredCancelHandler(
    @JvmField val state  : i_2,
    @JvmField val deferred : Deferred<Any>
) : (Any?) -> Unit {
    override fun invoke(e: Any?) {
        // A non-null argument that is not a Throwable makes this cast throw.
        val err = e as Throwable?

        if (err == null) {
            // Safe to read here only because a null cause means the deferred has already completed
            // normally.
            val result = deferred.getCompleted()

            // d is set before the forwarding call, so it becomes true even when that call returns
            // false or state.b is null.
            state.d = true

            val webRegionCache: k_2? = state.b
            // a, b and c are cleared only when state.b exists and the forwarding call returns
            // true. Otherwise they keep their values.
            if (webRegionCache != null && webRegionCache.b.j(result)) {
                state.a = null
                state.b = null
                state.c = null
            }
        } else if (err is CancellationException) {
            state.d = true

            val webRegionCache: k_2? = state.b
            if (webRegionCache != null && webRegionCache.b.cancel(true)) {
                state.a = null
                state.b = null
                state.c = null
            }
        } else {
            state.d = true

            val webRegionCache: k_2? = state.b
            if (webRegionCache != null && webRegionCache.b.k(err)) {
                state.a = null
                state.b = null
                state.c = null
            }
        }
    }
}
