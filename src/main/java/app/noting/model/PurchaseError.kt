package app.noting.model

/** noting/purchase `reason`. */
enum class PurchaseError { OK, WRONG, NOT_ENOUGH_COIN, UNKNOWN }
