/*
 * Fetches the home feed and the wallet over a Ktor HttpClient and turns every outcome into a
 * Result, either Success or an ErrorState carrying an ErrorKind, instead of letting errors escape.
 * Each fetch has three steps: send the GET, sort non-2xx status codes into error kinds, then
 * decode the body. Transport and decode exceptions are caught and mapped. CancellationException is
 * always rethrown, so coroutine cancellation still propagates. Feed DTOs are then copied field by
 * field into the app-level home component types.
 */
package com.zalvazo.notapp.features.patogh.data.repository

import com.zalvazo.notapp.features.patogh.data.dto.PatoghResponseDto
import com.zalvazo.notapp.features.home.data.dto.HomeWalletDto
import repository.PatoghRepository
import feed.PatoghFeedResponse
import app.home.settings.AppHomeCard
import app.home.settings.AppHomeComponent
import app.home.settings.AppHomeFeatureRowItem
import app.home.settings.AppHomeImageSliderItem
import app.home.settings.AppHomeNotingItem
import app.home.settings.AppHomePatoghItem
import app.home.settings.AppHomeVideoSliderItem
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import result.ErrorKind
import result.ErrorState
import result.Result
import result.Success

class PatoghRepositoryImpl(
    private val client: HttpClient,
) : PatoghRepository {
    /**
     * Returns ErrorState for transport failures, non-2xx codes and undecodable bodies; any other
     * response becomes a Success holding the mapped components.
     */
    override suspend fun fetchPatogh(city: String): Result<PatoghFeedResponse> {
        // Only the request itself is guarded here; status handling runs outside the try and body
        // decoding has its own guard.
        val response = try {
            client.get("/api/v1/patogh") {
                // The city is sent as a query parameter, giving for example /api/v1/patogh?city=X.
                parameter("city", city)
            }
        } catch (e: CancellationException) {
            // Rethrown before the generic Exception catch below can swallow it, so a cancelled
            // caller stops instead of receiving an UNKNOWN error.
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
        val code = response.status.value
        // For example, 404 falls through to UNKNOWN and 503 maps to SERVER_ERROR, while any 2xx
        // code continues to decoding.
        if (code !in 200..299) {
            return ErrorState(
                when (code) {
                    401 -> ErrorKind.UNAUTHORIZED
                    408 -> ErrorKind.REQUEST_TIMEOUT
                    409 -> ErrorKind.CONFLICT
                    413 -> ErrorKind.PAYLOAD_TOO_LARGE
                    429 -> ErrorKind.TOO_MANY_REQUEST
                    in 500..599 -> ErrorKind.SERVER_ERROR
                    else -> ErrorKind.UNKNOWN
                },
            )
        }
        val body = try {
            response.body<PatoghResponseDto>()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return ErrorState(ErrorKind.SERIALIZATION)
        }
        // Nullable sub-lists stay null rather than becoming empty, so consumers can tell an absent
        // section from an empty one. For gif, a non-blank gif wins; otherwise gifUrl is used, and
        // if that is null the result is "". For example, gif "  " with gifUrl "a.gif" gives
        // "a.gif".
        val homeComponents = body.homeComponents.map { item ->
            AppHomeComponent(
                type = item.type,
                cards = item.cards?.map { card ->
                    AppHomeCard(
                        buttonText = card.buttonText,
                        id = card.id,
                        image = card.image,
                        isEnabled = card.isEnabled,
                        link = card.link,
                        time = card.time,
                    )
                },
                featureRow = item.featureRow?.map { featureRowItem ->
                    AppHomeFeatureRowItem(
                        id = featureRowItem.id,
                        image = featureRowItem.image,
                        isEnabled = featureRowItem.isEnabled,
                        link = featureRowItem.link,
                        title = featureRowItem.title,
                    )
                },
                imageSlider = item.imageSlider?.map { slider ->
                    AppHomeImageSliderItem(
                        id = slider.id,
                        link = slider.link,
                        url = slider.url,
                    )
                },
                videoSlider = item.videoSlider?.map { video ->
                    AppHomeVideoSliderItem(
                        id = video.id,
                        buttonText = video.buttonText,
                        description = video.description,
                        image = video.image,
                        title = video.title,
                        gif = video.gif?.takeIf { it.isNotBlank() } ?: video.gifUrl ?: "",
                        videoUrl = video.videoUrl,
                    )
                },
                patogh = item.patogh?.map { patogh ->
                    AppHomePatoghItem(
                        description = patogh.description,
                        id = patogh.id,
                        image = patogh.image,
                        title = patogh.title,
                    )
                },
                noting = item.noting?.map { noting ->
                    AppHomeNotingItem(
                        placeholder = noting.placeholder,
                    )
                },
            )
        }
        return Success(PatoghFeedResponse(homeComponents = homeComponents))
    }

    /** GET /api/v1/wallet, guarded and mapped like the feed. */
    override suspend fun fetchWallet(): Result<HomeWalletDto> {
        // Unlike the feed, nothing is logged, and a SerializationException raised during the
        // request reports UNKNOWN rather than SERIALIZATION.
        val response = try {
            client.get("/api/v1/wallet")
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpRequestTimeoutException) {
            return ErrorState(ErrorKind.REQUEST_TIMEOUT)
        } catch (e: UnresolvedAddressException) {
            return ErrorState(ErrorKind.NO_INTERNET)
        } catch (e: Exception) {
            return ErrorState(ErrorKind.UNKNOWN)
        }
        // Only 401 and 5xx get specific kinds here, so 408, 409, 413 and 429 report UNKNOWN,
        // unlike in fetchPatogh.
        return when (response.status.value) {
            in 200..299 -> try {
                // Decoding happens only on the 2xx branch, so error bodies are never parsed as a
                // wallet.
                Success(response.body<HomeWalletDto>())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ErrorState(ErrorKind.SERIALIZATION)
            }
            401 -> ErrorState(ErrorKind.UNAUTHORIZED)
            in 500..599 -> ErrorState(ErrorKind.SERVER_ERROR)
            else -> ErrorState(ErrorKind.UNKNOWN)
        }
    }
}
