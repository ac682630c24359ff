package wallet

/**
 * Stack change callback that ignores both the new and the old stack.
 */
public val StackDiffCallback: (List<Any>, List<Any>) -> Unit = { newStack, oldStack ->
}
