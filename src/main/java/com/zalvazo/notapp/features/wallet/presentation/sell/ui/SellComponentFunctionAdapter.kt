/*
 * Routes a one-argument call to one of several targets on the bound receiver, chosen by adapterId,
 * so one class serves many function references.
 */
package com.zalvazo.notapp.features.wallet.presentation.sell.ui

import com.zalvazo.notapp.features.wallet.presentation.sell.component.SellComponent
import app.decimal.DecimalFraction
import kotlin.jvm.internal.FunctionReferenceImpl
import lookup.ClassMarker
import lookup.Predicate
import lookup.ValueHolder

// Several bound function references share this class; adapterId selects the target.
class SellComponentFunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val adapterId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Each case casts receiver to the type it expects, so a receiver of another type throws
     * ClassCastException; id 6 and any unlisted id both return valueFor(p1) as Int.
     */
    override fun invoke(p1: Any?): Any? {
        when (adapterId) {
            0 -> {
                (receiver as SellComponent).onAmountChanged(p1 as String)
                return Unit
            }
            1 -> return (receiver as ValueHolder).valueFor(p1) as DecimalFraction
            2 -> return (receiver as ValueHolder).values.get(p1)
            3 -> return (receiver as Predicate).test(p1)
            4 -> {
                // Only the cast is checked; p1 is ignored and the result is true.
                receiver as ClassMarker
                return true
            }
            // Id 5 throws for every input.
            5 -> throw NullPointerException()
            6 -> return (receiver as ValueHolder).valueFor(p1) as Int
            else -> return (receiver as ValueHolder).valueFor(p1) as Int
        }
    }
}
