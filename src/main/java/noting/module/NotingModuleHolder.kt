package noting.module

/** The holder that the noting Koin module's definitions are made on (one per module build). */
class NotingModuleHolder
