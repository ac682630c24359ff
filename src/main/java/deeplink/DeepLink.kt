package deeplink

/** A place in the app that a link opens. */
interface DeepLink {
    data object Home : DeepLink

    data class Event(val id: String?) : DeepLink

    data class Campaign(val id: String?) : DeepLink

    data object Noting : DeepLink

    data object Patogh : DeepLink

    data object Wallet : DeepLink

    data object Profile : DeepLink
}
