package app.core.navigation

/** The app-bar stack's composition local under the name that the screens read it by. */
object ComponentContextKey {
    val local get() = LocalAppBarStack
}
