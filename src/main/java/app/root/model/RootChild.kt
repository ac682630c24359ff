package app.root.model

/** The root's active screen: [LoginChild] or [MainMenuChild]. */
sealed interface RootChild
