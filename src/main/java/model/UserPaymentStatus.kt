package model

/** A market payment's status; "active" means paid. */
data class UserPaymentStatus(val status: String)
