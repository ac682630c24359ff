package patoghmodule

/** Holder that the generated Koin module is declared on (its definitions are extensions of it). */
class DependencyHolder
