/*
 * Packs either a deferred UI effect launch or an enum descriptor call into one no-argument
 * function object, selected by an integer key. The two public constructors store differently typed
 * values in the untyped scope and action fields, and invoke casts them back according to the key.
 */
package com.zalvazo.notapp.core.presentation.ui

import com.zalvazo.notapp.features.home.presentation.ui.parts.DeferredClickLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.internal.EnumDescriptor

// Shared action: key 0..2 launches one of the deferred effects, key 3 builds enum element descriptors
class DeferredLaunchAction private constructor(
    @JvmField val key: Int,
    @JvmField val lifecycle: Int,
    @JvmField val scope: Any,
    @JvmField val action: Any
) : () -> Any? {

    /**
     * Fixes key at 3, so invoke takes the else branch, with serialName held in scope and
     * descriptor in action.
     */
    constructor(lifecycle: Int, serialName: String, descriptor: EnumDescriptor) :
        this(3, lifecycle, serialName, descriptor)

    constructor(scope: CoroutineScope, lifecycle: Int, action: () -> Unit, key: Int) :
        this(key, lifecycle, scope, action)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (key) {
        0 -> {
            (scope as CoroutineScope).launch { DeferredLaunchEffect(lifecycle, action as () -> Unit) }
            // Returns Unit instead of the launched Job, so the caller cannot cancel or join the
            // coroutine through this result.
            Unit
        }
        1 -> {
            (scope as CoroutineScope).launch { DeferredClickEffect(lifecycle, action as () -> Unit) }
            Unit
        }
        2 -> {
            (scope as CoroutineScope).launch { DeferredClickLambda(lifecycle, action as () -> Unit) }
            Unit
        }
        else -> EnumDescriptor.d(lifecycle, scope as String, action as EnumDescriptor)
    }
}
