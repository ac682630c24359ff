package com.zalvazo.notapp.features.login.data.repository

import com.zalvazo.notapp.features.login.data.dto.CityDto
import com.zalvazo.notapp.features.login.data.dto.ConfirmOtpRequestDto
import com.zalvazo.notapp.features.login.data.dto.ConfirmOtpResponseDto
import com.zalvazo.notapp.features.login.data.dto.ConfirmOtpUserDto
import com.zalvazo.notapp.features.login.data.dto.HomeCardDto
import com.zalvazo.notapp.features.login.data.dto.HomeComponentDto
import com.zalvazo.notapp.features.login.data.dto.HomeFeatureRowDto
import com.zalvazo.notapp.features.login.data.dto.HomeImageSliderDto
import com.zalvazo.notapp.features.login.data.dto.HomeNotingDto
import com.zalvazo.notapp.features.login.data.dto.HomePatoghDto
import com.zalvazo.notapp.features.login.data.dto.HomeVideoSliderDto
import com.zalvazo.notapp.features.login.data.dto.OnboardingDto
import com.zalvazo.notapp.features.login.data.dto.ProfileDto
import com.zalvazo.notapp.features.login.data.dto.RequestOtpRequestDto
import com.zalvazo.notapp.features.login.data.dto.RequestOtpResponseDto
import com.zalvazo.notapp.features.login.data.dto.SettingsResponseDto
import com.zalvazo.notapp.features.login.data.dto.UpdateProfileRequestDto
import com.zalvazo.notapp.features.login.data.dto.UpdateProfileResponseDto
import com.zalvazo.notapp.features.login.data.dto.UploadAvatarResponseDto
import com.zalvazo.notapp.features.login.domain.model.ConfirmOtpData
import com.zalvazo.notapp.features.login.domain.model.RequestOtpData

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders

import upload.FilePart

import app.model.City
import app.model.ConfirmOtpResponse
import app.model.ConfirmOtpUser
import app.model.HomeCard
import app.model.HomeComponent
import app.model.HomeFeatureRowItem
import app.model.HomeImageSliderItem
import app.model.HomeNoting
import app.model.HomePatoghItem
import app.model.HomeVideoSliderItem
import app.model.LoginOnboardingItem
import app.model.Profile
import app.model.RequestOtpResponse
import app.model.Settings
import app.model.UpdateProfileResponse
import app.model.UploadAvatarResponse

import mappers.toDomain
import converters.toDomain

import login.flow.AuthRepository

import result.ErrorKind
import result.ErrorState
import result.Result
import result.Success

import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

import kotlinx.serialization.SerializationException

/**
 * The only state is the injected client, so calls share no data here and need no set order.
 * confirmOtp takes a token as a parameter, and requestOtp's response carries a token in its data.
 */
class LoginRemoteDataSourceImpl(
    private val client: HttpClient
) : AuthRepository {

    /**
     * Posts the mobile number as a RequestOtpRequestDto. When the response has no data object, the
     * domain RequestOtpResponse gets null data while ok, msg and reason are still copied.
     */
    override suspend fun requestOtp(
        mobile: String
    ): Result<RequestOtpResponse> = safeApiCall<RequestOtpResponseDto> {
        client.post("/api/v1/auth/otp/request") {
            setBody(RequestOtpRequestDto(mobile = mobile))
        }
    }.mapSuccess { it.toDomain() }

    /**
     * All three values go into one request body. The domain result keeps only the access token
     * from the returned token object, plus the mapped user.
     */
    override suspend fun confirmOtp(
        mobile: String,
        otp: String,
        token: String
    ): Result<ConfirmOtpResponse> = safeApiCall<ConfirmOtpResponseDto> {
        client.post("/api/v1/auth/otp/confirm") {
            setBody(
                ConfirmOtpRequestDto(
                    mobile = mobile,
                    otp = otp,
                    token = token
                )
            )
        }
    }.mapSuccess { it.toDomain() }

    /**
     * A GET with no body; the whole decoded ProfileDto is copied field by field into Profile.
     */
    override suspend fun getProfile(): Result<Profile> =
        safeApiCall<ProfileDto> { client.get("/api/v1/profile") }
            .mapSuccess { it.toDomain() }

    /**
     * A GET with no body. Success holds the fully mapped Settings, including its cities, home
     * components and onboarding lists.
     */
    override suspend fun getSettings(): Result<Settings> =
        safeApiCall<SettingsResponseDto> { client.get("/api/v1/settings") }
            .mapSuccess { it.toDomain() }

    override suspend fun updateProfile(
        name: String
    ): Result<UpdateProfileResponse> =
        safeApiCall<UpdateProfileResponseDto> {
            // PATCH sends only the name, so no other profile field is part of this request.
            client.patch("/api/v1/profile") {
                setBody(UpdateProfileRequestDto(name = name))
            }
        }.mapSuccess { it.toDomain() }

    override suspend fun uploadAvatar(
        fileName: String,
        contentType: String,
        bytes: ByteArray
    ): Result<UploadAvatarResponse> {
        // ContentType.parse runs before safeApiCall, so a malformed contentType string throws to
        // the caller instead of becoming an ErrorState.
        val files = listOf(FilePart(fileName, ContentType.parse(contentType), bytes))
        val onProgress: (Long, Long?) -> Unit = { _, _ -> }

        return safeApiCall<UploadAvatarResponseDto> {
            client.put("/api/v1/profile/avatar") {
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            // The list holds exactly one FilePart, so the multipart body has a
                            // single part under the field name "avatar".
                            files.forEach { file ->
                                append("avatar", file.bytes, Headers.build {
                                        append(
                                            HttpHeaders.ContentType,
                                            file.contentType.toString()
                                        )
                                        // This header gives the server the part name and the
                                        // caller's fileName as the uploaded file name.
                                        append(
                                            HttpHeaders.ContentDisposition,
                                            "form-data; name=\"avatar\"; filename=\"${file.fileName}\""
                                        )
                                    }
                                )
                            }
                        }
                    )
                )

                onUpload { sent, total ->
                    onProgress(sent, total)
                }
            }
        }.mapSuccess { it.toDomain() }
    }
}

// Runs the request and maps transport failures and non-2xx status codes to error kinds.
private suspend inline fun <reified T> safeApiCall(execute: () -> HttpResponse): Result<T> {
    val response = try {
        execute()
    } catch (e: CancellationException) {
        throw e
    } catch (e: HttpRequestTimeoutException) {
        e.printStackTrace()
        return ErrorState(ErrorKind.REQUEST_TIMEOUT)
    } catch (e: UnresolvedAddressException) {
        e.printStackTrace()
        return ErrorState(ErrorKind.NO_INTERNET)
    } catch (e: SerializationException) {
        e.printStackTrace()
        return ErrorState(ErrorKind.SERIALIZATION)
    } catch (e: Exception) {
        e.printStackTrace()
        return ErrorState(ErrorKind.UNKNOWN)
    }

    // Status codes are checked only after the call succeeded. For example, 503 gives SERVER_ERROR,
    // while 404, 400 or 403 fall to UNKNOWN. A 204 still goes through the 2xx branch and tries to
    // decode a body as T.
    return when (response.status.value) {
        in 200..299 -> try {
            // The reified T lets body decode into the exact DTO the caller named, such as
            // ProfileDto.
            Success(response.body<T>())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A body that cannot be decoded as T, including converter-wrapped decoding failures.
            e.printStackTrace()
            ErrorState(ErrorKind.SERIALIZATION)
        }
        // Only these listed 4xx codes get their own error kinds; any other code outside 2xx and
        // 5xx maps to UNKNOWN.
        401 -> ErrorState(ErrorKind.UNAUTHORIZED)
        408 -> ErrorState(ErrorKind.REQUEST_TIMEOUT)
        409 -> ErrorState(ErrorKind.CONFLICT)
        413 -> ErrorState(ErrorKind.PAYLOAD_TOO_LARGE)
        429 -> ErrorState(ErrorKind.TOO_MANY_REQUEST)
        in 500..599 -> ErrorState(ErrorKind.SERVER_ERROR)
        else -> ErrorState(ErrorKind.UNKNOWN)
    }
}

/**
 * transform runs only on Success. Both error variants are rebuilt with the same error value so
 * that they can change their type parameter from T to R without a cast.
 */
private inline fun <T, R> Result<T>.mapSuccess(transform: (T) -> R): Result<R> = when (this) {
    is ErrorState -> ErrorState(error)
    is result.Error -> result.Error(error)
    is Success -> Success(transform(data))
}

/**
 * A null data field maps to null; otherwise token.accessToken and the mapped user become
 * ConfirmOtpData.
 */
private fun ConfirmOtpResponseDto.toDomain(): ConfirmOtpResponse = ConfirmOtpResponse(
    ok,
    data?.let { ConfirmOtpData(it.token.accessToken, it.user.toDomain()) },
    msg,
    reason
)

private fun ConfirmOtpUserDto.toDomain(): ConfirmOtpUser =
    ConfirmOtpUser(id, name, image, gender, birthdate, status)

private fun ProfileDto.toDomain(): Profile =
    Profile(id, name, image, gender, birthdate, status)

/**
 * Mirrors the confirm mapping: null data stays null, otherwise mobile and token are copied into
 * RequestOtpData.
 */
private fun RequestOtpResponseDto.toDomain(): RequestOtpResponse = RequestOtpResponse(
    ok,
    data?.let { RequestOtpData(it.mobile, it.token) },
    msg,
    reason
)

/**
 * cities, homeComponents and onboarding are mapped without null checks, so each mapped list has
 * the same size and order as its source.
 */
private fun SettingsResponseDto.toDomain(): Settings = Settings(
    minimumValidVersion,
    updateUrl,
    gateway,
    defaultCitySlug,
    cities.map { it.toDomain() },
    homeComponents.map { it.toDomain() },
    onboarding.map { it.toDomain() }
)

private fun CityDto.toDomain(): City = City(id, image, name, slug, status)

/**
 * Each list stays null when it is absent from the DTO instead of becoming empty, so readers of
 * HomeComponent must handle null for every list except type.
 */
private fun HomeComponentDto.toDomain(): HomeComponent = HomeComponent(
    type,
    cards?.map { it.toDomain() },
    featureRow?.map { it.toDomain() },
    imageSlider?.map { it.toDomain() },
    videoSlider?.map { it.toDomain() },
    patogh?.map { it.toDomain() },
    noting?.map { it.toDomain() }
)

private fun HomeCardDto.toDomain(): HomeCard =
    HomeCard(buttonText, id, image, isEnabled, link, time)

private fun HomeFeatureRowDto.toDomain(): HomeFeatureRowItem =
    HomeFeatureRowItem(id, image, isEnabled, link, title)

private fun HomeImageSliderDto.toDomain(): HomeImageSliderItem =
    HomeImageSliderItem(id, link, url)

// A blank gif falls back to gifUrl, and to an empty string when that is missing too.
private fun HomeVideoSliderDto.toDomain(): HomeVideoSliderItem = HomeVideoSliderItem(
    buttonText,
    description,
    id,
    image,
    title,
    gif?.takeIf { it.isNotBlank() } ?: gifUrl ?: "",
    videoUrl
)

private fun HomePatoghDto.toDomain(): HomePatoghItem =
    HomePatoghItem(description, id, image, title)

/**
 * Only placeholder is carried over.
 */
private fun HomeNotingDto.toDomain(): HomeNoting = HomeNoting(placeholder)

private fun OnboardingDto.toDomain(): LoginOnboardingItem =
    LoginOnboardingItem(id, title, description, image, videoUrl)
