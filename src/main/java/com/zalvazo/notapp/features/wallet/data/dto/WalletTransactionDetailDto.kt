/*
 * Defines the kotlinx.serialization shapes for a wallet transaction's detail payload, with one
 * optional nested object per transaction kind. Snake_case JSON keys map to properties through
 * SerialName. Every property defaults to null, so missing keys decode without error.
 */
package com.zalvazo.notapp.features.wallet.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nothing here limits how many kind fields may be set; decoding can leave several of them, or
 * none, non-null.
 */
@Serializable
data class WalletTransactionDetailDto(
    val bonus: BonusDto? = null,
    val campaign: CampaignDto? = null,
    val cashout: CashoutDto? = null,
    val invite: InviteDto? = null,
    val penalty: ReviewNotesDto? = null,
    val system: ReviewNotesDto? = null,
    val buy: BuyDto? = null,
    val event: EventDto? = null,
    @SerialName("noting_center") val notingCenter: NotingCenterDto? = null
) {
    @Serializable
    data class BonusDto(
        val coin: Int? = null,
        val view: Int? = null
    )

    @Serializable
    data class CampaignDto(
        @SerialName("brand_name") val brandName: String? = null,
        @SerialName("campaign_name") val campaignName: String? = null,
        @SerialName("level_name") val levelName: String? = null,
        val sequence: Int? = null
    )

    /**
     * Coin, rate and tomanValue are decoded as separate values; no relation between them is
     * computed or checked here.
     */
    @Serializable
    data class CashoutDto(
        val coin: Int? = null,
        val iban: String? = null,
        val name: String? = null,
        val rate: Double? = null,
        @SerialName("review_notes") val reviewNotes: String? = null,
        @SerialName("toman_value") val tomanValue: Double? = null
    )

    @Serializable
    data class InviteDto(
        @SerialName("user_invited") val userInvited: String? = null
    )

    /**
     * Shared by both penalty and system, which carry only review notes.
     */
    @Serializable
    data class ReviewNotesDto(
        @SerialName("review_notes") val reviewNotes: String? = null
    )

    /**
     * Because paymentId is an Int, a non-integer JSON value for it fails to decode.
     */
    @Serializable
    data class BuyDto(
        val coin: Int? = null,
        @SerialName("payment_id") val paymentId: Int? = null,
        val rate: Double? = null,
        @SerialName("toman_value") val tomanValue: Double? = null
    )

    @Serializable
    data class EventDto(
        val name: String? = null,
        @SerialName("participants_count") val participantsCount: Int? = null,
        val rate: Double? = null,
        @SerialName("toman_value") val tomanValue: Double? = null
    )

    // Carries no fields; only marks the transaction's origin.
    @Serializable
    class NotingCenterDto
}
