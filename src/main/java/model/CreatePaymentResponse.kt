package model

/** A created payment: its id and the gateway page ([location]) that the user pays on. */
data class CreatePaymentResponse(
    val ok: Boolean,
    val id: Long,
    val location: String,
    val hook: String?,
)
