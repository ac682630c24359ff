package errors

/** Thrown where a `when` over a closed set of values meets a value it has no branch for. */
class DefaultValue(val code: Int) : NoWhenBranchMatchedException()
