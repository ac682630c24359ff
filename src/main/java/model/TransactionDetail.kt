/*
 * Holds a transaction's detail split by type: one nullable section per kind plus the noting-centre
 * info. Every field inside each section is nullable too, so a reader must check both the section
 * and the field it wants.
 */
package model

import common.NotingCenterInfo

/** A transaction's detail: only the section of its type is set. */
data class TransactionDetail(
    val bonus: BonusDetail?,
    val campaign: CampaignDetail?,
    val cashout: CashoutDetail?,
    val invite: InviteDetail?,
    val penalty: PenaltyDetail?,
    val system: SystemDetail?,
    val buy: BuyDetail?,
    val event: EventDetail?,
    val notingCenter: NotingCenterInfo?,
)

data class BonusDetail(val coin: Int?, val view: Int?)

data class CampaignDetail(val brandName: String?, val campaignName: String?, val levelName: String?, val sequence: Int?)

data class CashoutDetail(
    val coin: Int?,
    val iban: String?,
    val name: String?,
    val rate: Double?,
    val reviewNotes: String?,
    val tomanValue: Double?,
)

data class InviteDetail(val userInvited: String?)

data class PenaltyDetail(val reviewNotes: String?)

data class SystemDetail(val reviewNotes: String?)

/**
 * paymentId here is an Int, while a created payment's id in CreatePaymentResponse is a Long.
 */
data class BuyDetail(val coin: Int?, val paymentId: Int?, val rate: Double?, val tomanValue: Double?)

data class EventDetail(val name: String?, val participantsCount: Int?, val rate: Double?, val tomanValue: Double?)
