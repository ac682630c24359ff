package wallet

/** A child of the wallet's stack: [MainConfig] (the wallet main screen) or [SellConfig] (cash-out). */
sealed interface ChildItem
