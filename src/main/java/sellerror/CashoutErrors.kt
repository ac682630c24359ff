package sellerror

import result.ApiErrorCode

/** Cash-out refused: the account is not active (reason `DE_ACTIVE`). */
object WithdrawalDisabledError : ApiErrorCode

/** Cash-out refused: more coins asked than held (reason `NOT_ENOUGH_COIN`). */
object InsufficientBalanceError : ApiErrorCode

/** Cash-out refused: an earlier request is still under review (reason `PENDING`). */
object PendingRequestError : ApiErrorCode

/** Cash-out refused for a reason the app does not name. */
object GeneralError : ApiErrorCode
