package result

/**
 * The outcome of a repository or use-case call: [Success] with its data, or an error state
 * carrying why it failed (an [ErrorKind] for transport failures, or a reason the API answered).
 */
sealed interface Result<out D>

data class Success<out D>(val data: D) : Result<D>

data class ErrorState(val error: ApiErrorCode) : Result<Nothing>
