package app.event.config

// Drops the top entry unless it is the only one left.
internal val stackNormalizer: (List<Route>) -> List<Route> = { stack ->
    stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}

/**
 * Takes the new stack first, then the old one, and ignores both.
 */
internal val stackChangeHandler: (List<Route>, List<Route>) -> Unit =
    { newStack, oldStack -> }
