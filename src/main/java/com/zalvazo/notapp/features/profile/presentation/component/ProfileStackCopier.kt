/*
 * Pops the top entry of a stack held as a list and returns a new list without its last element.
 * The variant value does not change the result, and the companion keeps five ready-made instances.
 */
package com.zalvazo.notapp.features.profile.presentation.component


class ProfileStackCopier(@JvmField val variant: Int) : (List<Any?>) -> List<Any?> {

    override fun invoke(stack: List<Any?>): List<Any?> {
        // Example: [A, B, C] gives [A, B], while [A] stays [A], so the bottom entry is never
        // removed.
        return when {
            // A list of zero or one element is returned as it is, without going through dropLast.
            stack.size <= 1 -> stack
            else -> when (variant) {
                0 -> stack.dropLast(1)
                1 -> stack.dropLast(1)
                2 -> stack.dropLast(1)
                3 -> stack.dropLast(1)
                else -> stack.dropLast(1)
            }
        }
    }

    companion object {
        @JvmField
        val stackSnapshot0 = ProfileStackCopier(0)

        @JvmField
        val stackSnapshot1 = ProfileStackCopier(1)

        @JvmField
        val stackSnapshot2 = ProfileStackCopier(2)

        @JvmField
        val stackSnapshot3 = ProfileStackCopier(3)

        @JvmField
        val stackSnapshot4 = ProfileStackCopier(4)
    }
}
