/*
 * Holds an invite-validation result: success flag, message and reason.
 */
package invite.validation

data class ValidateInviteResponse(
    val ok: Boolean,
    val message: String,
    val reason: String
)
