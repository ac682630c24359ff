package app.deeplink

import app.di.AppComponents
import app.logging.LogLevel
import deeplink.DeepLink

/**
 * Routes a link string: `http://` and `https://` links, and anything
 * [DeepLinkParser] does not recognize, go to the [UrlOpener]; parsed deep links
 * go to [navigationHandler]. A deep link nobody handles is only logged.
 */
class LinkNavigator(
    private val fallbackOpener: UrlOpener,
    private val parser: DeepLinkParser,
) {

    /** Handles a parsed deep link in-app; returns `false` when it was not handled. */
    var navigationHandler: ((DeepLink) -> Boolean)? = null

    fun handleLink(link: String) {
        val text = link.trim()
        if (text.isEmpty()) return

        if (text.startsWith("http://", ignoreCase = true) || text.startsWith("https://", ignoreCase = true)) {
            fallbackOpener.openUrl(text)
            return
        }

        val deepLink = parser.parse(text)
        if (deepLink == null) {
            fallbackOpener.openUrl(text)
            return
        }

        val handler = navigationHandler
        if (handler == null || !handler(deepLink)) {
            val logger = AppComponents.DefaultLogger
            val message = "LinkNavigatorNo handler for deep link $deepLink"
            val tag = logger.tag
            if (logger.config.level <= LogLevel.Debug) {
                logger.log(LogLevel.Debug, tag, message, null)
            }
        }
    }
}
