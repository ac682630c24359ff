package model

/** A payment to create on the market: the toman amount, the gateway, the payer's phone and the return URL. */
data class CreatePaymentRequest(
    val toman: Int,
    val gateway: String,
    val user: String,
    val callbackUrl: String,
)
