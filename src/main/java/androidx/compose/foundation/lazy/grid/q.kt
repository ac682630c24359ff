/*
 * Packs two unrelated one-argument callbacks into one class. The constructor used sets kind, and
 * the shared fields hold that body's captured values under loosely typed names. invoke casts the
 * fields back to their real types and passes them, together with its single argument, to a static
 * helper. Kind 0 takes a prefetch result scope along with a list, a reference, requests, a
 * callback, an int and a grid measure result. Kind 1 takes a placement scope along with a measure
 * scope, a reference, a list, a vertical arrangement and a state.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.material3.`WideNavigationRailKt$WideNavigationRailLayout$1$2`
import androidx.compose.runtime.State
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import java.io.Serializable
import kotlin.jvm.internal.K_2
import kotlin.jvm.internal.M_2

/**
 * One-argument callback shared by two bodies: kind 0 is the grid prefetch result callback,
 * kind 1 is the wide navigation rail placement block.
 */
class q : (Any?) -> Any? {
    /**
     * Set only by the constructors, to 0 or 1, and fixed for the object's lifetime; invoke treats
     * every non-zero value as kind 1.
     */
    val kind: Int
    val value: Int
    /**
     * Each of these fields holds a different type depending on kind, so they are read only through
     * the casts in the branch that matches the constructor.
     */
    val scopeOrRequests: Any?
    val ref: Serializable?
    val list: List<*>?
    val callbackOrArrangement: Any?
    val resultOrState: Any?

    constructor(
        value: Int,
        measureScope: MeasureScope?,
        ref: M_2?,
        list: ArrayList<*>?,
        arrangement: Arrangement.Vertical?,
        state: State<*>?,
    ) {
        kind = 1
        this.value = value
        this.scopeOrRequests = measureScope
        this.ref = ref
        this.list = list
        this.callbackOrArrangement = arrangement
        this.resultOrState = state
    }

    /**
     * The field casts are nullable, so null captured values are passed through as null; a non-null
     * p1 of the wrong scope type for the branch throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val ref = this.ref as K_2?
                val requests = this.scopeOrRequests as List<*>?
                val callback = this.callbackOrArrangement as Function1<*, *>?
                val result = this.resultOrState as LazyGridMeasureResult?
                val scope = p1 as LazyLayoutPrefetchState.PrefetchResultScope?
                `LazyGridState$prefetchScope$1`.a(list, ref, requests, callback, value, result, scope)
            }
            else -> {
                val measureScope = this.scopeOrRequests as MeasureScope?
                val ref = this.ref as M_2?
                val arrangement = this.callbackOrArrangement as Arrangement.Vertical?
                val state = this.resultOrState as State<*>?
                val scope = p1 as Placeable.PlacementScope?
                `WideNavigationRailKt$WideNavigationRailLayout$1$2`.a(value, measureScope, ref, list, arrangement, state, scope)
            }
        }
    }

    /**
     * This constructor fills the same fields as the other one but sets kind 0, which makes invoke
     * take the prefetch branch.
     */
    constructor(
        list: ArrayList<*>?,
        ref: K_2?,
        requests: List<*>?,
        callback: Function1<*, *>?,
        value: Int,
        result: LazyGridMeasureResult?,
    ) {
        kind = 0
        this.list = list
        this.ref = ref
        this.scopeOrRequests = requests
        this.callbackOrArrangement = callback
        this.value = value
        this.resultOrState = result
    }
}
