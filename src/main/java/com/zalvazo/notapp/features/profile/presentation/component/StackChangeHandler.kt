package com.zalvazo.notapp.features.profile.presentation.component

/**
 * This callback ignores both stacks and its variant.
 */
class StackChangeHandler(@JvmField val variant: Int) : (List<Any?>, List<Any?>) -> Unit {

    // Completion callback: nothing is done once the stack has changed.
    override fun invoke(newStack: List<Any?>, oldStack: List<Any?>) {
    }
}
