package invite

import result.ApiErrorCode

/** Why the backend refused an invite code (its `reason`); anything it doesn't list is [UNKNOWN]. */
enum class InviteReason { EXPIRED, USED, WRONG, DE_ACTIVE, UNKNOWN }

/** The error that a refused invite code carries, one per [InviteReason]. */
data object Expired : ApiErrorCode

data object Used : ApiErrorCode

data object Wrong : ApiErrorCode

data object DeActive : ApiErrorCode

data object Unknown : ApiErrorCode
