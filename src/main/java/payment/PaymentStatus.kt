package payment

/** Where a gateway payment stands in the payment sheet. */
enum class PaymentStatus {
    Idle,
    Creating,
    Waiting,
    Success,
    Failed,
    Error,
}
