package app.root.model

import kotlinx.serialization.KSerializer

/** The root's stack: the login, or the main menu once signed in. */
sealed interface RootConfig {
    data object Login : RootConfig

    data object MainMenu : RootConfig

    companion object {
        fun serializer(): KSerializer<RootConfig> = RootConfigSerializer.serializer()
    }
}
