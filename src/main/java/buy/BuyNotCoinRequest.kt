package buy

/** Asks the main menu to open the buy-NTC sheet, with the amount to preset (null: none). */
data class BuyNotCoinRequest(val amount: Int?)
