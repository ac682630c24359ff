package com.zalvazo.notapp.features.login.presentation.component

/** Drops the top configuration unless it is the only one left on the stack. */
object StackSnapshot : (List<LoginConfig>) -> List<LoginConfig> {
    override fun invoke(stack: List<LoginConfig>): List<LoginConfig> {
        // Example: [A, B] becomes [A]; [A] and an empty list come back unchanged.
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
