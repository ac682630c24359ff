package profiledomain

import app.model.UpdateProfileResponse
import app.model.UploadAvatarResponse
import profilemodel.InstagramConnectResponse
import profilemodel.Profile
import result.Result

/** The profile's backend calls: Instagram state and connect, partial profile update, avatar. */
interface ProfileRepository {
    suspend fun connectInstagram(username: String): Result<InstagramConnectResponse>

    suspend fun deleteAvatar(): Result<Unit>

    suspend fun getInstagramProfile(): Result<Profile>

    /** PATCH with the one field that is not null. */
    suspend fun updateProfile(name: String?, gender: String?, birthdate: Long?): Result<UpdateProfileResponse>

    suspend fun uploadAvatar(fileName: String, mimeType: String, bytes: ByteArray): Result<UploadAvatarResponse>
}
