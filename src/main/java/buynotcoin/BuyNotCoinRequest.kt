package buynotcoin

/** Asks the main menu to open the coin purchase sheet, with the amount to start from (or none). */
data class BuyNotCoinRequest(val amount: Int?)
