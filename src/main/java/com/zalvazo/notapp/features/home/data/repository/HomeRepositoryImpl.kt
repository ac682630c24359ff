/*
 * Loads the home screen payload over HTTP and turns it into the app's HomeData result. fetchHome
 * sends one GET request. It maps the status code or any thrown exception to an ErrorState with an
 * ErrorKind, and on a 2xx response decodes a HomeResponseDto. That DTO is then mapped field by
 * field: missing numbers default to zero, and unrecognised status or category strings become
 * UNKNOWN.
 */
package com.zalvazo.notapp.features.home.data.repository

import com.zalvazo.notapp.features.home.data.dto.HomeResponseDto
import domain.HomeRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.get
import java.nio.channels.UnresolvedAddressException
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import app.home.HomeData
import app.home.HomeNoting
import app.home.HomeStatus
import app.home.HomeWallet
import app.home.NotingCategory
import app.home.UserInfo
import result.ErrorKind
import result.ErrorState
import result.Result
import result.Success

class HomeRepositoryImpl(
    val client: HttpClient
) : HomeRepository {

    override suspend fun fetchHome(): Result<HomeData> {

        // runCatching also traps cancellation and JVM errors, so getOrElse below sorts out which
        // throwables are rethrown and which become error states.
        val result = runCatching {

            val response = client.get("/api/v1/home")

            // Only a 2xx response decodes the body; 3xx and unlisted 4xx codes such as 404 fall
            // through to UNKNOWN, and 500 to 599 map to SERVER_ERROR.
            when (response.status.value) {
                in 200..299 -> {
                    // A malformed body throws SerializationException here, which lands in the
                    // SERIALIZATION branch below.
                    val dto: HomeResponseDto = response.body()
                    Success(dto)
                }

                401 -> ErrorState(ErrorKind.UNAUTHORIZED)
                429 -> ErrorState(ErrorKind.TOO_MANY_REQUEST)
                413 -> ErrorState(ErrorKind.PAYLOAD_TOO_LARGE)
                409 -> ErrorState(ErrorKind.CONFLICT)
                408 -> ErrorState(ErrorKind.REQUEST_TIMEOUT)
                in 500..599 -> ErrorState(ErrorKind.SERVER_ERROR)
                else -> ErrorState(ErrorKind.UNKNOWN)
            }

        }.getOrElse { throwable ->
            when (throwable) {
                is CancellationException -> throw throwable
                // Cancellation is rethrown so the calling coroutine still stops, and non-Exception
                // throwables such as JVM errors also propagate instead of becoming error states.
                !is Exception -> throw throwable
                is HttpRequestTimeoutException -> {
                    throwable.printStackTrace()
                    ErrorState(ErrorKind.REQUEST_TIMEOUT)
                }

                is UnresolvedAddressException -> {
                    throwable.printStackTrace()
                    ErrorState(ErrorKind.NO_INTERNET)
                }

                is SerializationException -> {
                    throwable.printStackTrace()
                    ErrorState(ErrorKind.SERIALIZATION)
                }

                else -> {
                    throwable.printStackTrace()
                    ErrorState(ErrorKind.UNKNOWN)
                }
            }
        }

        when (result) {
            is ErrorState -> {
                // A new ErrorState carries the same error kind into the HomeData result.
                return ErrorState(result.error)
            }

            is result.Error -> return ErrorState(result.error)

            is Success -> {
                //map
                val dto = result.data

                // A missing wallet or wallet field defaults to zero, so a null wallet yields
                // HomeWallet(0, 0.0, 0.0).
                val wallet = HomeWallet(
                    coinBalance = dto.wallet?.coinBalance ?: 0,
                    rate = dto.wallet?.rate ?: 0.0,
                    tomanValue = dto.wallet?.tomanValue ?: 0.0
                )

                val userInfo = UserInfo(
                    role = dto.user?.type,
                    inviteCode = dto.user?.inviteByCode
                )

                // A null noting section leaves noting null; status and category match
                // case-insensitively, so "paid" gives PAID and null or unlisted values give
                // UNKNOWN.
                val noting = dto.noting?.let { n ->
                    val status = when (n.status?.uppercase()) {
                        "LOCKED" -> HomeStatus.LOCKED
                        "NOTING" -> HomeStatus.NOTING
                        "PLAYER" -> HomeStatus.PLAYER
                        "PAID" -> HomeStatus.PAID
                        else -> HomeStatus.UNKNOWN
                    }
                    val category = when (n.category?.uppercase()) {
                        "FACE" -> NotingCategory.FACE
                        "HEAD" -> NotingCategory.HEAD
                        "HAND" -> NotingCategory.HAND
                        else -> NotingCategory.UNKNOWN
                    }

                    // Missing price and experience values become 0.
                    val price = n.price ?: 0
                    val xp = n.xp ?: 0
                    val maxXp = n.maxXp ?: 0

                    HomeNoting(
                        status = status,
                        category = category,
                        price = price,
                        xp = xp,
                        maxXp = maxXp
                    )

                }

                val data = HomeData(wallet = wallet, user = userInfo, noting = noting)
                return Success(data)
            }
        }
    }
}
