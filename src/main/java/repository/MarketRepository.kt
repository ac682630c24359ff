package repository

import model.CreatePaymentRequest
import model.CreatePaymentResponse
import model.UserPaymentStatus
import result.Result

/** The payment market: creates gateway payments and reads whether one was paid. */
interface MarketRepository {
    suspend fun createPayment(request: CreatePaymentRequest): Result<CreatePaymentResponse>

    suspend fun getUserPaymentStatus(userId: String): Result<UserPaymentStatus>
}
