/*
 * Sends a cash-out request for an amount, IBAN and name through the wallet repository and turns
 * the reply into a Result<Unit>. Repository errors pass through as ErrorState. An accepted reply
 * becomes Success(Unit), and a refused reply has its reason mapped to a specific withdrawal error.
 */
package com.zalvazo.notapp.features.wallet.domain.usecase

import app.di.AppComponents
import repository.WalletRepository
import sellerror.GeneralError
import sellerror.InsufficientBalanceError
import sellerror.PendingRequestError
import sellerror.WithdrawalDisabledError
import result.ErrorState
import result.Result
import result.Success

class VerifyPaymentUseCase(private val repository: WalletRepository) {
    suspend fun requestCashout(amount: Int, iban: String, name: String): Result<Unit> {
        return repository.requestCashout(amount, iban, name).mapSuccess { res ->
            AppComponents.DefaultLogger.debug("res okay: ${res.ok}")
            AppComponents.DefaultLogger.debug("res resoons: ${res.reason}")

            // Because mapSuccess is inline, this return exits requestCashout directly, so
            // mapSuccess never wraps a value for this call.
            if (res.ok) return Success(Unit)

            val errorKind =
                when (res.reason.uppercase()) {
                    "DE_ACTIVE" -> WithdrawalDisabledError
                    "NOT_ENOUGH_COIN" -> InsufficientBalanceError
                    "PENDING" -> PendingRequestError
                    else -> GeneralError
                }
            return ErrorState(errorKind)
        }
    }

    /**
     * Turns both error variants into ErrorState and runs transform only on Success.
     */
    private inline fun <T, R> Result<T>.mapSuccess(transform: (T) -> R): Result<R> =
        when (this) {
            is ErrorState -> ErrorState(error)
            is result.Error -> ErrorState(error)
            is Success -> Success(transform(data))
        }
}
