package app.content

/** A reason the event join answered other than OK, as the join wizard tells it to the user. */
sealed interface JoinCodeError : ContentSource

data object WrongCodeError : JoinCodeError

data object ExpiredCodeError : JoinCodeError

data object UsedCodeError : JoinCodeError

data object NotEnoughCoinError : JoinCodeError

data object DuplicateCodeError : JoinCodeError

/** The answer was not ok, yet its reason was OK or one the app does not know. */
data object ServerFailure : JoinCodeError
