package domain

import invite.validation.ValidateInviteResponse
import result.Result

/** Checks an invite code with the backend. */
interface InviteRepository {
    suspend fun validate(token: String): Result<ValidateInviteResponse>
}
