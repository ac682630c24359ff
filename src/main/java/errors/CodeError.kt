package errors

import result.ApiErrorCode

/**
 * A reason the campaign API answered with ok = false (join, cancel, reel link), as the use cases
 * read it from the reply's reason: USED, DUPLICATE, EXPIRED, or any other.
 */
sealed interface CodeError : ApiErrorCode

data object UsedCode : CodeError

data object DuplicateCode : CodeError

data object ExpiredCode : CodeError

data object UnknownCode : CodeError

/** The join reasons that CodeStatusUseCase tells apart. */
enum class CodeStatus { USED, DUPLICATE, EXPIRED, UNKNOWN }

/** The cancel reasons that ExpiryCheckUseCase tells apart. */
enum class ExpiryStatus { EXPIRED, UNKNOWN }
