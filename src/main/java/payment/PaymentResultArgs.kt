package payment

/** What the payment sheet is to charge: the coins bought and their toman price. */
data class PaymentResultArgs(
    val coinAmount: Int?,
    val tomanAmount: Int?,
)
