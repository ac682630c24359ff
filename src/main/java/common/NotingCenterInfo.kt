package common

/** Marks a transaction that the noting center made. */
data class NotingCenterInfo(val notingCenterId: Int)
