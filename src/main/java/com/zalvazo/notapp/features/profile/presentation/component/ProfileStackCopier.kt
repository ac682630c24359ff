package com.zalvazo.notapp.features.profile.presentation.component

import kotlin.collections.s_2

/**
 * Each instance's behaviour depends only on the list size. The variant number never changes the
 * result.
 */
class ProfileStackCopier(@JvmField val variant: Int) : (List<Any?>) -> List<Any?> {

    override fun invoke(stack: List<Any?>): List<Any?> {
        return when {
            // A list of zero or one element is returned as it is, without going through J0.
            stack.size <= 1 -> stack
            else -> when (variant) {
                0 -> s_2.J0(stack)
                1 -> s_2.J0(stack)
                2 -> s_2.J0(stack)
                3 -> s_2.J0(stack)
                else -> s_2.J0(stack)
            }
        }
    }

    /**
     * There are five shared instances, one per variant.
     */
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
