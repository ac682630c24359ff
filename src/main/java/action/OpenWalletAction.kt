package action

/** What the patogh screen's wallet summary calls to open the wallet (the parent passes a plain lambda). */
typealias OpenWalletAction = () -> Unit
