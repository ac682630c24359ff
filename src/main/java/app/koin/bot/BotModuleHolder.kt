package app.koin.bot

/** Holder of the bot module's definitions (org.koin.ksp.generated.BotModuleGen); it keeps no state. */
class BotModuleHolder
