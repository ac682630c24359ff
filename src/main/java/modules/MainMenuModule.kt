package modules

/** Holder that the generated main-menu Koin module is declared on (its definitions are extensions of it). */
class MainMenuModule
