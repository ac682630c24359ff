package app.koin.device

/** Holder that the generated device Koin module is declared on (its definitions are extensions of it). */
class DeviceModuleHolder
