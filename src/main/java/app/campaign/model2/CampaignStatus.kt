package app.campaign.model2

/**
 * Where a participant stands in a joined campaign (the detail_status the server sends as [value]).
 * The joined-detail steps read some of these by position: the video steps first, then publishing,
 * then payment.
 */
enum class CampaignStatus(val value: String) {
    PendingApprovalWaitingForSendVideo("PENDING_APPROVAL_WAITING_FOR_SEND_VIDEO"),
    PendingApprovalWaitingForAdminReview("PENDING_APPROVAL_WAITING_FOR_ADMIN_REVIEW"),
    PendingApprovalRejected("PENDING_APPROVAL_REJECTED"),
    PendingApprovalConvertingVideo("PENDING_APPROVAL_CONVERTING_VIDEO"),
    Approved("APPROVED"),
    ApprovalRejected("APPROVAL_REJECTED"),
    PendingPublishmentWaitingForLink("PENDING_PUBLISHMENT_WAITING_FOR_LINK"),
    PendingPublishmentWaitingForAdminReview("PENDING_PUBLISHMENT_WAITING_FOR_ADMIN_REVIEW"),
    PendingPublishmentRejected("PENDING_PUBLISHMENT_REJECTED"),
    PendingPaymentWaitingForSendWallet("PENDING_PAYMENT_WAITING_FOR_SEND_WALLET"),
    PendingPaymentCanceled("PENDING_PAYMENT_CANCELED"),
    PendingPaymentWaitingForSendWalletApproved("PENDING_PAYMENT_WAITING_FOR_SEND_WALLET_APPROVED"),
    PendingPaymentRejected("PENDING_PAYMENT_REJECTED"),
    Sent("SENT"),
    PendingPaymentDenied("PENDING_PAYMENT_DENIED"),
    Expired("EXPIRED"),
    PendingPublishmentReview("PENDING_PUBLISHMENT_REVIEW"),
    Collecting("COLLECTING"),
    PaymentPending("PAYMENT_PENDING"),
    InProgress("IN_PROGRESS"),
    Failed("FAILED"),
    Paid("PAID"),
    Unknown("UNKNOWN"),
}
