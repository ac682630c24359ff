package walletdi

/** Holder that the generated wallet Koin module is declared on (its definitions are extensions of it). */
class WalletModuleFactories
