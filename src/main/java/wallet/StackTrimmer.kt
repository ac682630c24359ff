package wallet

/**
 * Drops the top entry of the stack while more than one entry remains.
 */
public val StackTrimmer: (List<Route>) -> List<Route> = { stack ->
    if (stack.size > 1) stack.dropLast(1) else stack
}
