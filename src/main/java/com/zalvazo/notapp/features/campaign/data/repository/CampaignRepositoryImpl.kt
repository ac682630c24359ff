/*
 * Talks to the campaign HTTP API and turns its responses into the app's campaign models. Each
 * repository method sets up one request (HTTP method, path, and optional query parameters or body)
 * and passes it to safeRequest. safeRequest sends the request, turns thrown exceptions and non-2xx
 * statuses into an ErrorState carrying an ErrorKind, and decodes a 2xx body into the expected DTO
 * type. The local map extension then turns a successful DTO into a domain object and passes any
 * error through untouched. The repository keeps no state beyond the shared HttpClient, so its
 * methods need no particular call order.
 */
package com.zalvazo.notapp.features.campaign.data.repository

import com.zalvazo.notapp.core.data.http.decodedOrNull
import analytics.CampaignRepository
import app.campaign.model2.CampaignContractClause
import app.campaign.model2.CampaignDetail
import app.campaign.model2.CampaignLevel
import app.campaign.model2.CampaignTimePeriod
import app.campaign.model2.CancelJoinResponse
import app.campaign.model2.ContractResult
import app.campaign.model2.ExploreCampaignItem
import app.campaign.model2.ExploreCampaignsPage
import app.campaign.model2.ExploreItemSlot
import app.campaign.model2.JoinCampaignResponse
import app.campaign.model2.JoinedCampaignDetail
import app.campaign.model2.JoinedCampaignItem
import app.campaign.model2.JoinedCampaignPaid
import app.campaign.model2.JoinedCampaignReel
import app.campaign.model2.JoinedCampaignVideo
import app.campaign.model2.JoinedCampaignsPage
import app.campaign.model2.PageLinks
import app.campaign.model2.PageMeta
import app.campaign.model2.SubmitReelLinkResponse
import mapper.toDomain
import com.zalvazo.notapp.features.campaign.data.dto.CampaignContractDto
import com.zalvazo.notapp.features.campaign.data.dto.CampaignDetailDto
import com.zalvazo.notapp.features.campaign.data.dto.CancelJoinResponseDto
import com.zalvazo.notapp.features.campaign.data.dto.ExploreCampaignsResponseDto
import com.zalvazo.notapp.features.campaign.data.dto.JoinCampaignResponseDto
import com.zalvazo.notapp.features.campaign.data.dto.JoinedCampaignDetailDto
import com.zalvazo.notapp.features.campaign.data.dto.JoinedCampaignsResponseDto
import com.zalvazo.notapp.features.campaign.data.dto.SubmitReelLinkRequestDto
import com.zalvazo.notapp.features.campaign.data.dto.SubmitReelLinkResponseDto
import com.zalvazo.notapp.features.campaign.data.dto.UploadCompleteResponseDto
import com.zalvazo.notapp.features.campaign.data.dto.UploadInitRequestDto
import com.zalvazo.notapp.features.campaign.data.dto.UploadInitResponseDto
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import kotlinx.serialization.SerializationException
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import result.ErrorKind
import result.ErrorState
import result.Result
import result.Success

/**
 * Each method is a single request through safeRequest, with no retries or caching. The injected
 * client is the only field.
 */
class CampaignRepositoryImpl(
    private val client: HttpClient,
) : CampaignRepository {

    /**
     * Uses DELETE on the same path that joinCampaign sends a POST to, so the HTTP method alone
     * decides whether the user leaves or joins. The response field msg becomes message in the
     * domain object.
     */
    override suspend fun cancelJoin(campaignId: Long): Result<CancelJoinResponse> {
        return client.safeRequest<CancelJoinResponseDto> {
            method = HttpMethod.Delete
            url("/api/v1/campaigns/$campaignId/join")
        }.map {
            CancelJoinResponse(
                ok = it.ok,
                message = it.msg,
                reason = it.reason,
            )
        }
    }

    /**
     * A missing intro, clause title or clause content becomes an empty string, so readers of
     * ContractResult never get null text. Clause ids and the clause list itself are passed through
     * as received.
     */
    override suspend fun getContract(campaignId: Long): Result<ContractResult> {
        return client.safeRequest<CampaignContractDto> {
            url("/api/v1/campaigns/$campaignId/contract")
            method = HttpMethod.Get
        }.map {
            ContractResult(
                intro = it.intro ?: "",
                clauses = it.clauses.map { c ->
                    CampaignContractClause(
                        id = c.id,
                        title = c.title ?: "",
                        content = c.content ?: "",
                    )
                },
            )
        }
    }

    override suspend fun getCampaignDetail(campaignId: Long): Result<CampaignDetail> {
        return client.safeRequest<CampaignDetailDto> {
            url("/api/v1/campaigns/$campaignId")
            method = HttpMethod.Get
        }.map { dto ->
            CampaignDetail(
                id = dto.id,
                title = dto.title,
                brandName = dto.brandName,
                cover = dto.cover,
                description = dto.description,
                rules = dto.rules,
                campaignStatus = dto.campaignStatus,
                campaignTime = dto.campaignTime,
                joinStatus = dto.joinStatus,
                slots = dto.slots.mapTo(ArrayList()) { it.toDomain() },
                timePeriod = dto.timePeriod?.let {
                    CampaignTimePeriod(
                        finishCampaignTime = it.finishCampaignTime,
                        finishJoinTime = it.finishJoinTime,
                        finishPublishTime = it.finishPublishTime,
                        startJoinTime = it.startJoinTime,
                        startPublishTime = it.startPublishTime,
                    )
                },
            )
        }
    }

    /**
     * page and perPage go out unchanged as query parameters. Zero or negative values are not
     * checked here and are left to the server.
     */
    override suspend fun getExploreCampaigns(
        page: Int,
        perPage: Int,
    ): Result<ExploreCampaignsPage> {
        return client.safeRequest<ExploreCampaignsResponseDto> {
            url("/api/v1/campaigns")
            parameter("page", page)
            parameter("per_page", perPage)
            method = HttpMethod.Get
        }.map { dto ->

            val pageLinks = with(dto.links) {
                PageLinks(
                    first = first,
                    last = last,
                    next = next,
                    prev = prev,
                    self = self,
                )
            }

            // Inside with(dto.meta), a bare perPage would resolve to the function parameter,
            // because parameters win over receiver members. this.perPage therefore reads the
            // server's value: a request with perPage 50 whose meta reports 20 gives
            // PageMeta.perPage 20.
            val pageMeta = with(dto.meta) {
                PageMeta(
                    currentPage = currentPage,
                    pageCount = pageCount,
                    perPage = this.perPage,
                    totalCount = totalCount,
                )
            }

            // The user's level is optional in the response. When it is absent, the page carries
            // null instead of a default level.
            val currentLevel = dto.currentLevel?.let {
                with(it) {
                    CampaignLevel(
                        image = image,
                        maxFollowers = maxFollowers,
                        minFollowers = minFollowers,
                        sequence = sequence,
                        title = title,
                    )
                }
            }

            // Items are copied into a new ArrayList in the order the server sent them. An item
            // without a slot keeps slot as null, so participation counts and the reward exist only
            // when the server supplies them.
            val items = dto.items.mapTo(ArrayList()) {
                with(it) {
                    ExploreCampaignItem(
                        id = id,
                        title = title,
                        image = image,
                        brandName = brandName,
                        campaignStatus = campaignStatus,
                        campaignTime = campaignTime,
                        joinStatus = joinStatus,
                        slot = slot?.let { dtoSlot ->
                            with(dtoSlot) {
                                ExploreItemSlot(
                                    maxParticipations = maxParticipations,
                                    usedParticipations = usedParticipations,
                                    rewardNotCoin = rewardNotCoin,
                                )
                            }
                        },
                    )
                }
            }

            // Links and meta are read from non-null DTO fields, so the page always has them. Only
            // currentLevel may be null, and items may be empty.
            ExploreCampaignsPage(
                links = pageLinks,
                meta = pageMeta,
                currentLevel = currentLevel,
                items = items,
            )
        }
    }

    /**
     * Reads from the mine path, which holds the current user's participation in one campaign.
     * paid, reel and video are each optional and stay null when missing. For example, a response
     * with only a reel gives null for paid and video.
     */
    override suspend fun getJoinedCampaignDetail(
        campaignId: Long,
    ): Result<JoinedCampaignDetail> {
        return client.safeRequest<JoinedCampaignDetailDto> {
            url("/api/v1/campaigns/mine/$campaignId")
            method = HttpMethod.Get
        }.map {
            with(it) {
                JoinedCampaignDetail(
                    id = id,
                    title = title,
                    brandName = brandName,
                    cover = cover,
                    description = description,
                    rules = rules,
                    participateStatus = participateStatus,
                    detailStatus = detailStatus,
                    detailTime = detailTime,
                    paid = paid?.let { paid ->
                        with(paid) {
                            JoinedCampaignPaid(
                                bonusCoin = bonusCoin,
                                rewardCoin = rewardCoin,
                            )
                        }
                    },
                    reel = reel?.let { reel ->
                        with(reel) {
                            JoinedCampaignReel(
                                link = link,
                                reviewNotes = reviewNotes,
                                status = status,
                                reviewedAt = reviewedAt,
                                sentAt = sentAt,
                            )
                        }
                    },
                    video = video?.let { video ->
                        with(video) {
                            JoinedCampaignVideo(
                                image = image,
                                manifest = manifest,
                                preview = preview,
                                reviewNotes = reviewNotes,
                                status = status,
                                reviewedAt = reviewedAt,
                                sentAt = sentAt,
                            )
                        }
                    },
                    slots = slots.mapTo(ArrayList()) { it.toDomain() },
                    timePeriod = timePeriod?.let { period ->
                        CampaignTimePeriod(
                            finishCampaignTime = period.finishCampaignTime,
                            finishJoinTime = period.finishJoinTime,
                            finishPublishTime = period.finishPublishTime,
                            startJoinTime = period.startJoinTime,
                            startPublishTime = period.startPublishTime,
                        )
                    },
                    campaignStatus = campaignStatus,
                )
            }
        }
    }

    /**
     * Mirrors getExploreCampaigns for the user's joined campaigns. It uses the same query
     * parameters and the same mapping for links, meta and level, including this.perPage to take
     * the server's page size. Only the item type differs.
     */
    override suspend fun getJoinedCampaigns(
        page: Int,
        perPage: Int,
    ): Result<JoinedCampaignsPage> {
        return client.safeRequest<JoinedCampaignsResponseDto> {
            url("/api/v1/campaigns/mine")
            parameter("page", page)
            parameter("per_page", perPage)
            method = HttpMethod.Get
        }.map { dto ->

            val pageLinks = with(dto.links) {
                PageLinks(
                    first = first,
                    last = last,
                    next = next,
                    prev = prev,
                    self = self,
                )
            }

            val pageMeta = with(dto.meta) {
                PageMeta(
                    currentPage = currentPage,
                    pageCount = pageCount,
                    perPage = this.perPage,
                    totalCount = totalCount,
                )
            }

            val currentLevel = dto.currentLevel?.let {
                with(it) {
                    CampaignLevel(
                        image = image,
                        maxFollowers = maxFollowers,
                        minFollowers = minFollowers,
                        sequence = sequence,
                        title = title,
                    )
                }
            }

            // Joined items carry participation status, detail status and detail time, plus a
            // reward value at item level instead of an optional slot.
            val items = dto.items.mapTo(ArrayList()) {
                with(it) {
                    JoinedCampaignItem(
                        title = title,
                        image = image,
                        id = id,
                        detailTime = detailTime,
                        brandName = brandName,
                        participateStatus = participateStatus,
                        rewardNotCoin = rewardNotCoin,
                        detailStatus = detailStatus,
                    )
                }
            }

            JoinedCampaignsPage(
                links = pageLinks,
                meta = pageMeta,
                currentLevel = currentLevel,
                items = items,
            )
        }
    }

    /**
     * The POST counterpart of cancelJoin on the same path. It sends no body, so the campaign id in
     * the path is the only input.
     */
    override suspend fun joinCampaign(campaignId: Long): Result<JoinCampaignResponse> {
        return client.safeRequest<JoinCampaignResponseDto> {
            url("/api/v1/campaigns/$campaignId/join")
            method = HttpMethod.Post
        }.map {
            JoinCampaignResponse(
                ok = it.ok,
                message = it.msg,
                reason = it.reason,
            )
        }
    }

    /**
     * Returns the decoded DTO directly without a map step, since the interface exposes the DTO
     * type here. The videoId string goes into the path exactly as given.
     */
    override suspend fun completeUpload(videoId: String): Result<UploadCompleteResponseDto> {
        return client.safeRequest<UploadCompleteResponseDto> {
            url("/api/v1/campaigns/video/$videoId/uploaded")
            method = HttpMethod.Post
        }
    }

    /**
     * Sends a POST whose body always holds the same fixed string, whatever the campaign. The
     * decoded upload response DTO is returned to the caller without mapping.
     */
    override suspend fun requestVideoUpload(campaignId: Long): Result<UploadInitResponseDto> {
        return client.safeRequest<UploadInitResponseDto> {
            url("/api/v1/campaigns/$campaignId/upload/video/request")
            method = HttpMethod.Post
            setBody(
                UploadInitRequestDto(
                    "video_file_no_converted",
                ),
            )
        }
    }

    override suspend fun submitReelLink(
        campaignId: Long,
        link: String,
    ): Result<SubmitReelLinkResponse> {
        // The link travels in the request body rather than the URL, so characters in it do not
        // affect the path.
        return client.safeRequest<SubmitReelLinkResponseDto> {
            url("/api/v1/campaigns/$campaignId/video/instagram/reel")
            method = HttpMethod.Post
            setBody(SubmitReelLinkRequestDto(link))
        }.map {
            // A missing ok counts as failure, and a missing reason becomes an empty string. For
            // example, a body with ok null and no reason maps to ok false and reason "".
            SubmitReelLinkResponse(ok = it.ok == true, reason = it.reason ?: "")
        }
    }
}

/**
 * Sends the request and turns network failures and non-2xx status codes into an [ErrorState];
 * a 2xx response body is decoded as [T].
 */
private suspend inline fun <reified T> HttpClient.safeRequest(
    block: HttpRequestBuilder.() -> Unit,
): Result<T> {
    // Only exceptions thrown while the request is sent reach these catches, and clauses are tried
    // top to bottom, so the catch of Exception must stay last. The body is decoded after this try,
    // and a failure while decoding a 2xx body is caught where the body is read below.
    val response = try {
        request(block)
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation keeps propagating instead of being reported as
        // UNKNOWN. On the JVM, the coroutine CancellationException is this same class.
        throw e
    } catch (e: HttpRequestTimeoutException) {
        e.printStackTrace()
        // Each catch prints the stack trace and then returns at once, so the status handling below
        // only runs when request produced a response.
        return ErrorState(ErrorKind.REQUEST_TIMEOUT)
    } catch (e: UnresolvedAddressException) {
        e.printStackTrace()
        // This exception is thrown when the host name cannot be resolved, and it is reported to
        // callers as NO_INTERNET.
        return ErrorState(ErrorKind.NO_INTERNET)
    } catch (e: SerializationException) {
        e.printStackTrace()
        // Covers a SerializationException thrown by the request call itself. A failure to decode a
        // 2xx response body is handled separately below.
        return ErrorState(ErrorKind.SERIALIZATION)
    } catch (e: Exception) {
        e.printStackTrace()
        // Any other exception from request lands here, including I/O errors that are not timeouts
        // or resolution failures.
        return ErrorState(ErrorKind.UNKNOWN)
    }
    // The result depends only on the numeric status. For example, 200 with a body that
    // decodedOrNull turns into null gives SERIALIZATION, 404 gives UNKNOWN, and 503 gives
    // SERVER_ERROR.
    return when (response.status.value) {
        in 200..299 -> response.decodedOrNull<T>()?.let { Success(it) } ?: ErrorState(ErrorKind.SERIALIZATION)
        401 -> ErrorState(ErrorKind.UNAUTHORIZED)
        // A 408 from the server maps to the same kind as a client-side timeout exception, so
        // callers cannot tell the two apart.
        408 -> ErrorState(ErrorKind.REQUEST_TIMEOUT)
        409 -> ErrorState(ErrorKind.CONFLICT)
        413 -> ErrorState(ErrorKind.PAYLOAD_TOO_LARGE)
        429 -> ErrorState(ErrorKind.TOO_MANY_REQUEST)
        in 500..599 -> ErrorState(ErrorKind.SERVER_ERROR)
        else -> ErrorState(ErrorKind.UNKNOWN)
    }
}

/** Maps the success value and passes an error through unchanged. */
private inline fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> =
    when (this) {
        is ErrorState -> ErrorState(error)
        is result.Error -> this
        is Success -> Success(transform(data))
    }
