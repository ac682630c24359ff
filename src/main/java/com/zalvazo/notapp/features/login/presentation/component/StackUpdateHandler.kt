package com.zalvazo.notapp.features.login.presentation.component

/** Navigation completion callback; every variant accepts the new and old stacks without further action. */
class StackUpdateHandler(val variant: Int) : (List<LoginConfig>, List<LoginConfig>) -> Unit {
    /**
     * Both stacks are ignored, so this callback never changes navigation state.
     */
    override fun invoke(newStack: List<LoginConfig>, oldStack: List<LoginConfig>) {
    }
}
