/*
 * Wraps the HTTP client to fetch the wallet balance, page through transactions, load one
 * transaction's detail and submit a cashout, turning each response into a Result of domain models.
 * All four methods follow the same order: send the request with transport failures caught, reject
 * non-2xx statuses through statusError, decode the body into a DTO, then copy its fields into the
 * model types. Nothing is cached between calls, and the only shared state is the injected client.
 */
package com.zalvazo.notapp.features.wallet.data.repository

import common.NotingCenterInfo

import com.zalvazo.notapp.core.data.http.decodedOrNull
import com.zalvazo.notapp.features.wallet.data.dto.CashoutRequestDto
import com.zalvazo.notapp.features.wallet.data.dto.CashoutResponseDto
import com.zalvazo.notapp.features.wallet.data.dto.WalletResponseDto
import com.zalvazo.notapp.features.wallet.data.dto.WalletTransactionDetailDto
import com.zalvazo.notapp.features.wallet.data.dto.WalletTransactionsResponseDto

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException

import kotlinx.serialization.SerializationException

import model.BonusDetail
import model.BuyDetail
import model.CampaignDetail
import model.CashoutDetail
import model.CashoutResult
import model.EventDetail
import model.InviteDetail
import app.campaign.model2.PageLinks
import app.campaign.model2.PageMeta
import model.PenaltyDetail
import model.SystemDetail
import model.TransactionDetail
import model.TransactionItem
import model.TransactionsPage
import model.WalletBalance

import repository.WalletRepository

import result.ErrorKind
import result.ErrorState
import result.Result
import result.Success

/**
 * The client must already point at the API host, because every path here is relative and starts at
 * "/api/v1/wallet".
 */
class WalletRepositoryImpl(
    private val client: HttpClient
) : WalletRepository {

    /**
     * Resolves to Success only after a 2xx status and a decoded body; anything else becomes an
     * ErrorState.
     */
    override suspend fun getWallet(): Result<WalletBalance> {
        // Only the request itself is guarded; reading the body happens afterwards.
        val response = try {
            client.get("/api/v1/wallet")
        } catch (e: CancellationException) {
            // Cancellation is rethrown ahead of the generic Exception catch so that a cancelled
            // coroutine stays cancelled and is not reported as UNKNOWN.
            throw e
        } catch (e: HttpRequestTimeoutException) {
            // The trace is printed and the call returns at once, so no status check or decoding
            // runs after a transport failure.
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

        // Any status outside 200..299 ends here, so a 4xx or 5xx error body is never decoded as a
        // WalletResponseDto.
        if (response.status.value !in 200..299) {
            return statusError(response.status.value)
        }

        // The SERIALIZATION branch above only covers failures raised while the request is being
        // made; a malformed body is caught where it is decoded.
        val dto = response.decodedOrNull<WalletResponseDto>() ?: return ErrorState(ErrorKind.SERIALIZATION)

        // The three balance fields are copied as they are, and no conversion between coinBalance,
        // rate and tomanValue happens here.
        return Success(
            WalletBalance(
                coinBalance = dto.coinBalance,
                rate = dto.rate,
                tomanValue = dto.tomanValue,
            )
        )
    }

    /**
     * page and perPage are sent unchecked, so a zero or negative value reaches the server as is.
     */
    override suspend fun getTransactions(page: Int, perPage: Int): Result<TransactionsPage> {
        val response = try {
            client.get("/api/v1/wallet/transactions") {
                // Ktor adds each parameter to the query string, so page 2 with perPage 20 requests
                // "/api/v1/wallet/transactions?page=2&per_page=20".
                parameter("page", page)
                parameter("per_page", perPage)
            }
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

        if (response.status.value !in 200..299) {
            return statusError(response.status.value)
        }

        val dto = response.decodedOrNull<WalletTransactionsResponseDto>() ?: return ErrorState(ErrorKind.SERIALIZATION)

        // links and meta are dereferenced without a null check, so both must be present in the
        // decoded DTO, while an empty items list gives a page with no items.
        return Success(
            TransactionsPage(
                links = dto.links.run {
                    PageLinks(
                        first = first,
                        last = last,
                        next = next,
                        prev = prev,
                        self = self,
                    )
                },
                meta = dto.meta.run {
                    PageMeta(
                        currentPage = currentPage,
                        pageCount = pageCount,
                        perPage = this.perPage,
                        totalCount = totalCount,
                    )
                },
                items = dto.items.map { item ->
                    TransactionItem(
                        coin = item.coin,
                        createdAt = item.createdAt,
                        id = item.id,
                        description = item.description,
                        status = item.status,
                        title = item.title,
                        type = item.type,
                    )
                },
            )
        )
    }

    /**
     * The type string is passed on as a query parameter alongside the id in the path, and which
     * sections the server fills depends on the server.
     */
    override suspend fun getTransactionDetail(id: Int, type: String): Result<TransactionDetail> {
        val response = try {
            client.get("/api/v1/wallet/transactions/$id") {
                parameter("type", type)
            }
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

        if (response.status.value !in 200..299) {
            return statusError(response.status.value)
        }

        val dto = response.decodedOrNull<WalletTransactionDetailDto>() ?: return ErrorState(ErrorKind.SERIALIZATION)

        return Success(
            TransactionDetail(

                bonus = dto.bonus?.let {
                    // Each section is mapped only when the DTO carries it, and a missing section
                    // stays null in TransactionDetail, so callers must handle any of them being
                    // absent.
                    BonusDetail(
                        coin = it.coin,
                        view = it.view
                    )
                },
                campaign = dto.campaign?.let {
                    CampaignDetail(
                        brandName = it.brandName,
                        campaignName = it.campaignName,
                        levelName = it.levelName,
                        sequence = it.sequence
                    )
                },
                cashout = dto.cashout?.let {
                    CashoutDetail(
                        coin = it.coin,
                        iban = it.iban,
                        name = it.name,
                        rate = it.rate,
                        reviewNotes = it.reviewNotes,
                        tomanValue = it.tomanValue
                    )
                },
                invite = dto.invite?.let {
                    InviteDetail(
                        userInvited = it.userInvited
                    )
                },
                penalty = dto.penalty?.let {
                    PenaltyDetail(
                        reviewNotes = it.reviewNotes
                    )
                },
                system = dto.system?.let {
                    SystemDetail(
                        reviewNotes = it.reviewNotes
                    )
                },
                buy = dto.buy?.let {
                    BuyDetail(
                        coin = it.coin,
                        paymentId = it.paymentId,
                        rate = it.rate,
                        tomanValue = it.tomanValue
                    )

                },
                event = dto.event?.let {
                    EventDetail(
                        name = it.name,
                        participantsCount = it.participantsCount,
                        rate = it.rate,
                        tomanValue = it.tomanValue,
                    )
                },
                notingCenter = dto.notingCenter?.let {
                    NotingCenterInfo(
                        notingCenterId = 21
                    )
                },
            )
        )
    }
    /**
     * The result depends only on the response, and a failed request is never retried here, so
     * calling this again sends a second cashout request.
     */
    override suspend fun requestCashout(
        coin: Int,
        iban: String,
        name: String,
    ): Result<CashoutResult> {
        val response = try {
            // The DTO is set as the body and depends on the client's content negotiation to be
            // serialized, so an encoding failure there lands in the catch blocks below.
            client.post("/api/v1/wallet/cashout") {
                setBody(
                    CashoutRequestDto(
                        coin = coin,
                        iban = iban,
                        name = name,
                    )
                )
            }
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

        if (response.status.value !in 200..299) {
            return statusError(response.status.value)
        }

        val dto = response.decodedOrNull<CashoutResponseDto>() ?: return ErrorState(ErrorKind.SERIALIZATION)

        // A 2xx reply still returns Success when the server declines the cashout, so callers must
        // check ok and read msg or reason themselves.
        return Success(
            CashoutResult(
                ok = dto.ok,
                msg = dto.msg,
                reason = dto.reason,
            )
        )
    }

    // Maps a non-2xx HTTP status code to an error kind.
    private fun <T> statusError(status: Int): Result<T> {
        // Specific codes are matched first and then the whole 5xx range. For example, 408 gives
        // REQUEST_TIMEOUT, the same kind as a client-side timeout, 503 gives SERVER_ERROR, and 404
        // or 400 fall through to UNKNOWN. The type parameter lets each method return this as its
        // own Result type.
        val kind = when (status) {
            401 -> ErrorKind.UNAUTHORIZED
            408 -> ErrorKind.REQUEST_TIMEOUT
            409 -> ErrorKind.CONFLICT
            413 -> ErrorKind.PAYLOAD_TOO_LARGE
            429 -> ErrorKind.TOO_MANY_REQUEST
            in 500..599 -> ErrorKind.SERVER_ERROR
            else -> ErrorKind.UNKNOWN
        }
        return ErrorState(kind)
    }
}
