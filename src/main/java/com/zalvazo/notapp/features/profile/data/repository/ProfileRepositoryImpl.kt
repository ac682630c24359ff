package com.zalvazo.notapp.features.profile.data.repository

import app.model.UpdateProfileResponse
import app.model.UploadAvatarResponse
import converters.toDomain
import mappers.toDomain
import profiledomain.ProfileRepository
import profilemodel.AccountInfo
import profilemodel.InstagramAccount
import profilemodel.InstagramConnectResponse
import profilemodel.Profile
import result.ErrorKind
import result.ErrorState
import result.Result
import result.Success
import upload.FilePart

import com.zalvazo.notapp.features.login.data.dto.UpdateProfileResponseDto
import com.zalvazo.notapp.features.login.data.dto.UploadAvatarResponseDto
import com.zalvazo.notapp.features.profile.data.dto.InstagramProfileResponseDto
import com.zalvazo.notapp.features.profile.data.dto.ProfileConnectInstagramRequestDto
import com.zalvazo.notapp.features.profile.data.dto.ProfileConnectInstagramResponseDto
import com.zalvazo.notapp.features.profile.data.dto.UpdateProfilePartialRequestDto
import com.zalvazo.notapp.features.profile.domain.model.ProfileConnectInstagramData

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.utils.io.core.buildPacket
import io.ktor.utils.io.core.writeFully

import kotlinx.serialization.SerializationException

import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

/**
 * Implements the profile operations over the injected HttpClient. Each method sends one request to
 * a relative path, so the client passed in must supply the host. Each method turns transport
 * failures and HTTP status codes into ErrorState values instead of throwing, and maps the response
 * DTO into a domain model before returning.
 */
class ProfileRepositoryImpl(
    private val client: HttpClient
) : ProfileRepository {
    /**
     * Posts the trimmed username and returns the server's ok flag, optional username data, msg and
     * reason as an InstagramConnectResponse.
     */
    override suspend fun connectInstagram(username: String): Result<InstagramConnectResponse> {
        // Surrounding whitespace is removed before sending, so " alice " goes out as "alice";
        // inner spaces are kept.
        val requestDto = ProfileConnectInstagramRequestDto(username.trim())
        // The run block lets each failure branch leave with return@run, so failures still reach
        // the DTO-to-domain mapping below instead of returning from the function.
        val response: Result<ProfileConnectInstagramResponseDto> = run {
            val httpResponse = try {
                client.request {
                    method = HttpMethod.Post
                    url("/api/v1/profile/instagram/connect")
                    setBody(requestDto)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown first so the coroutine can still be cancelled; without
                // this branch the final catch of Exception would swallow it and report UNKNOWN.
                throw e
            } catch (e: HttpRequestTimeoutException) {
                e.printStackTrace()
                return@run ErrorState(ErrorKind.REQUEST_TIMEOUT)
            } catch (e: UnresolvedAddressException) {
                e.printStackTrace()
                return@run ErrorState(ErrorKind.NO_INTERNET)
            } catch (e: SerializationException) {
                e.printStackTrace()
                return@run ErrorState(ErrorKind.SERIALIZATION)
            } catch (e: Exception) {
                e.printStackTrace()
                return@run ErrorState(ErrorKind.UNKNOWN)
            }

            // Only 2xx codes are treated as success. Unlisted codes fall to UNKNOWN, so 400 or 404
            // give UNKNOWN, while 503 gives SERVER_ERROR.
            when (httpResponse.status.value) {
                in 200..299 -> try {
                    // Reading the body can still fail on a 2xx response; any non-cancellation
                    // failure while decoding becomes SERIALIZATION rather than propagating.
                    Success(httpResponse.body<ProfileConnectInstagramResponseDto>())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                    ErrorState(ErrorKind.SERIALIZATION)
                }
                401 -> ErrorState(ErrorKind.UNAUTHORIZED)
                408 -> ErrorState(ErrorKind.REQUEST_TIMEOUT)
                409 -> ErrorState(ErrorKind.CONFLICT)
                413 -> ErrorState(ErrorKind.PAYLOAD_TOO_LARGE)
                429 -> ErrorState(ErrorKind.TOO_MANY_REQUEST)
                in 500..599 -> ErrorState(ErrorKind.SERVER_ERROR)
                else -> ErrorState(ErrorKind.UNKNOWN)
            }
        }

        // ErrorState is rebuilt with the same error so its type parameter changes from the DTO
        // type to the domain type; any other result.Error is passed through as it is.
        return when (response) {
            is Success -> {
                val body = response.data
                Success(
                    InstagramConnectResponse(
                        ok = body.ok,
                        data = body.data?.let {
                            ProfileConnectInstagramData(
                                username = it.username
                            )
                        },
                        msg = body.msg,
                        reason = body.reason
                    )
                )
            }

            is ErrorState -> ErrorState(response.error)
            is result.Error -> response
        }
    }

    /**
     * Sends DELETE to the avatar path. No DTO mapping is needed, so failures return from the
     * function directly instead of through a run block.
     */
    override suspend fun deleteAvatar(): Result<Unit> {
        val httpResponse = try {
            client.request {
                method = HttpMethod.Delete
                url("/api/v1/profile/avatar")
            }
        } catch (e: CancellationException) {
            // Same failure mapping as in connectInstagram: cancellation is rethrown and the
            // remaining exceptions become ErrorState kinds.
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

        // A 2xx response yields Success(Unit). Other codes map exactly as in the other methods,
        // for example 429 gives TOO_MANY_REQUEST.
        return when (httpResponse.status.value) {
            in 200..299 -> Success(httpResponse.body<Unit>())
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
     * Fetches the profile with a GET and converts the nested Instagram account, the current level
     * and the level list into domain types.
     */
    override suspend fun getInstagramProfile(): Result<Profile> {
        val response: Result<InstagramProfileResponseDto> = run {
            val httpResponse = try {
                // Failures are caught and mapped here the same way as in connectInstagram.
                client.get("/api/v1/profile/instagram")
            } catch (e: CancellationException) {
                throw e
            } catch (e: HttpRequestTimeoutException) {
                e.printStackTrace()
                return@run ErrorState(ErrorKind.REQUEST_TIMEOUT)
            } catch (e: UnresolvedAddressException) {
                e.printStackTrace()
                return@run ErrorState(ErrorKind.NO_INTERNET)
            } catch (e: SerializationException) {
                e.printStackTrace()
                return@run ErrorState(ErrorKind.SERIALIZATION)
            } catch (e: Exception) {
                e.printStackTrace()
                return@run ErrorState(ErrorKind.UNKNOWN)
            }

            when (httpResponse.status.value) {
                in 200..299 -> try {
                    // As in the other methods, a body that cannot be decoded on a 2xx response
                    // becomes SERIALIZATION.
                    Success(httpResponse.body<InstagramProfileResponseDto>())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                    ErrorState(ErrorKind.SERIALIZATION)
                }
                401 -> ErrorState(ErrorKind.UNAUTHORIZED)
                408 -> ErrorState(ErrorKind.REQUEST_TIMEOUT)
                409 -> ErrorState(ErrorKind.CONFLICT)
                413 -> ErrorState(ErrorKind.PAYLOAD_TOO_LARGE)
                429 -> ErrorState(ErrorKind.TOO_MANY_REQUEST)
                in 500..599 -> ErrorState(ErrorKind.SERVER_ERROR)
                else -> ErrorState(ErrorKind.UNKNOWN)
            }
        }

        // Errors are forwarded before mapping, so the Profile conversion runs only on a decoded
        // DTO.
        return when (response) {
            is ErrorState -> ErrorState(response.error)
            is result.Error -> response
            is Success -> Success(
                with(response.data) {
                    Profile(
                        instagram = instagram?.let {
                            InstagramAccount(
                                username = it.username,
                                bio = it.bio,
                                profileImage = it.profileImage,
                                postCount = it.postCount,
                                followerCount = it.followerCount,
                                followingCount = it.followingCount,
                                isPublic = it.isPublic,
                                updatedAt = it.updatedAt,
                                name = it.name
                            )
                        },
                        currentLevel = currentLevel?.let {
                            AccountInfo(
                                id = it.id,
                                sequence = it.sequence,
                                title = it.title,
                                minFollowers = it.minFollowers,
                                maxFollowers = it.maxFollowers
                            )
                        },
                        levels = levels.map {
                            AccountInfo(
                                id = it.id,
                                sequence = it.sequence,
                                title = it.title,
                                minFollowers = it.minFollowers,
                                maxFollowers = it.maxFollowers
                            )
                        }.sortedBy { it.sequence },
                        status = status,
                        reviewNotes = reviewNotes,
                        username = username
                    )
                }
            )
        }
    }

    /**
     * Sent as PATCH with all three fields; the ones not being changed go as null.
     */
    override suspend fun updateProfile(
        name: String?,
        gender: String?,
        birthdate: Long?
    ): Result<UpdateProfileResponse> {
        // All three fields are always placed in the DTO. Whether nulls are omitted or sent as JSON
        // null depends on the client's serializer settings.
        val requestDto = UpdateProfilePartialRequestDto(
            birthdate = birthdate,
            gender = gender,
            name = name,
        )
        // Failure handling and status mapping match getInstagramProfile; only the method, path and
        // body type differ.
        val response: Result<UpdateProfileResponseDto> = run {
            val httpResponse = try {
                client.request {
                    method = HttpMethod.Patch
                    url("/api/v1/profile")
                    setBody(requestDto)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: HttpRequestTimeoutException) {
                e.printStackTrace()
                return@run ErrorState(ErrorKind.REQUEST_TIMEOUT)
            } catch (e: UnresolvedAddressException) {
                e.printStackTrace()
                return@run ErrorState(ErrorKind.NO_INTERNET)
            } catch (e: SerializationException) {
                e.printStackTrace()
                return@run ErrorState(ErrorKind.SERIALIZATION)
            } catch (e: Exception) {
                e.printStackTrace()
                return@run ErrorState(ErrorKind.UNKNOWN)
            }

            when (httpResponse.status.value) {
                in 200..299 -> try {
                    Success(httpResponse.body<UpdateProfileResponseDto>())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                    ErrorState(ErrorKind.SERIALIZATION)
                }
                401 -> ErrorState(ErrorKind.UNAUTHORIZED)
                408 -> ErrorState(ErrorKind.REQUEST_TIMEOUT)
                409 -> ErrorState(ErrorKind.CONFLICT)
                413 -> ErrorState(ErrorKind.PAYLOAD_TOO_LARGE)
                429 -> ErrorState(ErrorKind.TOO_MANY_REQUEST)
                in 500..599 -> ErrorState(ErrorKind.SERVER_ERROR)
                else -> ErrorState(ErrorKind.UNKNOWN)
            }
        }

        return when (response) {
            is Success -> Success(
                response.data.toDomain()
            )

            is ErrorState -> ErrorState(response.error)
            is result.Error -> response
        }
    }

    /**
     * Uploads the avatar bytes as a multipart PUT and reports upload progress through the local
     * onProgress callback.
     */
    override suspend fun uploadAvatar(
        fileName: String,
        mimeType: String,
        bytes: ByteArray
    ): Result<UploadAvatarResponse> {
        // ContentType.parse runs before the try below, so if it rejects mimeType the failure
        // reaches the caller as an exception rather than an ErrorState.
        val parts = listOf(
            FilePart(
                fileName = fileName,
                contentType = ContentType.parse(mimeType),
                bytes = bytes,
            )
        )
        // total is nullable because the client may not know the full length; in that case the line
        // reads, for example, "2048/null" instead of "2048/10240".
        val onProgress: (Long, Long?) -> Unit = { sent, total ->
            println("$sent/$total")
        }

        val response: Result<UploadAvatarResponseDto> = run {
            val httpResponse = try {
                client.request {
                    method = HttpMethod.Put
                    url("/api/v1/profile/avatar")
                    setBody(
                        MultiPartFormDataContent(
                            formData {
                                // The form field key is the file name itself, so uploading
                                // "me.jpg" sends a part named "me.jpg" with Content-Disposition
                                // filename="me.jpg".
                                parts.forEach { filePart ->
                                    appendInput(
                                        key = filePart.fileName,
                                        headers = Headers.build {
                                            // Each part carries its own Content-Type header taken
                                            // from the parsed mimeType, for example image/png.
                                            append(HttpHeaders.ContentType, filePart.contentType.toString())
                                            // The file name is inserted between quotes as it is,
                                            // without escaping, so a name containing a quote would
                                            // change the header value.
                                            append(
                                                HttpHeaders.ContentDisposition,
                                                "filename=\"${filePart.fileName}\""
                                            )
                                        },
                                        size = filePart.bytes.size.toLong()
                                    ) { buildPacket { writeFully(filePart.bytes) } }
                                }
                            }
                        )
                    )
                    // onUpload is registered in the same request builder, so progress is reported
                    // only for this request.
                    onUpload { sent, total ->
                        onProgress(sent, total)
                    }
                }
            } catch (e: CancellationException) {
                // From here the catch branches and status mapping are the same as in the other
                // methods, including SERIALIZATION when a 2xx body cannot be decoded.
                throw e
            } catch (e: HttpRequestTimeoutException) {
                e.printStackTrace()
                return@run ErrorState(ErrorKind.REQUEST_TIMEOUT)
            } catch (e: UnresolvedAddressException) {
                e.printStackTrace()
                return@run ErrorState(ErrorKind.NO_INTERNET)
            } catch (e: SerializationException) {
                e.printStackTrace()
                return@run ErrorState(ErrorKind.SERIALIZATION)
            } catch (e: Exception) {
                e.printStackTrace()
                return@run ErrorState(ErrorKind.UNKNOWN)
            }

            when (httpResponse.status.value) {
                in 200..299 -> try {
                    Success(httpResponse.body<UploadAvatarResponseDto>())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                    ErrorState(ErrorKind.SERIALIZATION)
                }
                401 -> ErrorState(ErrorKind.UNAUTHORIZED)
                408 -> ErrorState(ErrorKind.REQUEST_TIMEOUT)
                409 -> ErrorState(ErrorKind.CONFLICT)
                413 -> ErrorState(ErrorKind.PAYLOAD_TOO_LARGE)
                429 -> ErrorState(ErrorKind.TOO_MANY_REQUEST)
                in 500..599 -> ErrorState(ErrorKind.SERVER_ERROR)
                else -> ErrorState(ErrorKind.UNKNOWN)
            }
        }

        return when (response) {
            is Success -> Success(response.data.toDomain())
            is ErrorState -> ErrorState(response.error)
            is result.Error -> response
        }
    }

}
