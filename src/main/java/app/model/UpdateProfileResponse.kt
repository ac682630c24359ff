/*
 * Result of a profile update: ok flag, nullable UpdateProfileData, message and reason.
 */
package app.model

import com.zalvazo.notapp.features.login.domain.model.UpdateProfileData

data class UpdateProfileResponse(
    val ok: Boolean,
    val data: UpdateProfileData?,
    val message: String,
    val reason: String
)
