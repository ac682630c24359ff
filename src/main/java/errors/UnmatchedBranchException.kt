package errors

/** Thrown where a `when` over a closed set of cases meets a value that none of them names. */
class UnmatchedBranchException(val kind: Int) : NoWhenBranchMatchedException()
