package app.profile.instagram

import result.ApiErrorCode

/** The account is already connected and verified. */
data object VerifiedCode : ApiErrorCode

/** A connect request is already waiting for review. */
data object PendingCode : ApiErrorCode

/** The username is taken, or the backend gave no known reason. */
data object UnknownCode : ApiErrorCode
