package buynotcoin

/** Opens the buy-coins sheet, with the amount to fill in (null: none). */
data class BuyNotCoinRequest(val amount: Int?)
