/*
 * A Result<Nothing> variant whose only data is an ApiErrorCode.
 */
package result

data class Error(val error: ApiErrorCode) : Result<Nothing>
