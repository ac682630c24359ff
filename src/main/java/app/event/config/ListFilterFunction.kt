package app.event.config

import com.zalvazo.notapp.features.home.presentation.ui.parts.IdPropertyReference

class ListFilterFunction(
    private val operand: Any,
    private val kind: Int
) : Function1<Any?, Any?> {

    /**
     * A bare list gets kind 4, so invoking it turns an index into that item's key.
     */
    constructor(operand: List<*>) : this(operand, 4)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Key of the item at the given index
            4 -> IdPropertyReference.invoke((operand as List<*>)[(input as Number).toInt()])
            // Content type of the item at the given index, always null
            5 -> {
                (operand as List<*>)[(input as Number).toInt()]
                null
            }
            // Kind 10 ignores the input and returns the operand itself.
            10 -> operand
            // Drops entries of the operand's class from the stack and puts the operand on top
            else -> {
                val stack = input as List<Any>
                stack.filter { it.javaClass != operand.javaClass } + operand
            }
        }
    }
}
