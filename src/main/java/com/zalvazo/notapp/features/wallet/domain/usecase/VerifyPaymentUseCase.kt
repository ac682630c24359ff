package com.zalvazo.notapp.features.wallet.domain.usecase

import app.di.AppComponents
import com.zalvazo.notapp.features.wallet.domain.repository.WalletRepository
import result.ApiErrorCode
import result.ErrorState
import result.Result
import result.Success

/**
 * Turns the cashout response into a Result. Only ok=true yields Success; every other response
 * becomes an ErrorState.
 */
class VerifyPaymentUseCase(private val repository: WalletRepository) {
    suspend fun verifyPayment(id: Int, authority: String, status: String): Result<Unit> {
        return repository.requestCashout(id, authority, status).mapSuccess { res ->
            AppComponents.DefaultLogger.debug("res okay: ${res.ok}")
            AppComponents.DefaultLogger.debug("res resoons: ${res.status}")

            if (res.ok) return Success(Unit)

            // Status is upper-cased before matching, so "pending" also maps to Pending; any
            // unlisted status maps to Default.
            val errorKind =
                when (res.status.uppercase()) {
                    "DE_ACTIVE" -> ApiErrorCode.DeActive
                    "NOT_ENOUGH_COIN" -> ApiErrorCode.NotEnoughCoin
                    "PENDING" -> ApiErrorCode.Pending
                    else -> ApiErrorCode.Default
                }
            return ErrorState(errorKind)
        }
    }
}
