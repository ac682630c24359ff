package errors

import result.ApiErrorCode

/** The phone step's request for a code was refused (`ok` false or no data). */
data object RequestOtpError : ApiErrorCode

/** The code was refused with reason `WRONG`. */
data object WrongOtpCode : ApiErrorCode

/** The code was refused for any other reason. */
data object UnknownOtpCode : ApiErrorCode
