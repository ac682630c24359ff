package login.flow

import app.model.ConfirmOtpResponse
import app.model.Profile
import app.model.RequestOtpResponse
import app.model.Settings
import app.model.UpdateProfileResponse
import app.model.UploadAvatarResponse
import result.Result

/** The login's calls to the backend: the one-time code, the profile and the app's settings. */
interface AuthRepository {
    suspend fun requestOtp(mobile: String): Result<RequestOtpResponse>

    suspend fun confirmOtp(mobile: String, otp: String, token: String): Result<ConfirmOtpResponse>

    suspend fun getProfile(): Result<Profile>

    suspend fun getSettings(): Result<Settings>

    suspend fun updateProfile(name: String): Result<UpdateProfileResponse>

    suspend fun uploadAvatar(fileName: String, contentType: String, bytes: ByteArray): Result<UploadAvatarResponse>
}
