package app.deeplink

import app.di.AppComponents
import app.logging.LogLevel
import deeplink.DeepLink

/**
 * Parses raw deep-link strings into [DeepLink].
 *
 * App-scheme links are mapped by their first path segment; http(s) links are
 * only recognized as a [PaymentReturn] from a `verifying` page on a known host.
 * [parse] returns `null` for anything unrecognized rather than throwing.
 */
class DeepLinkParser {

    /**
     * Parses [raw] and returns the [DeepLink] it targets, or `null` if it is not
     * a link this app understands.
     */
    fun parse(raw: String): DeepLink? {
        val text = raw.trim()
        if (text.isEmpty()) return null

        val schemeEnd = text.indexOf("://")
        if (schemeEnd <= 0) return null
        val scheme = text.substring(0, schemeEnd).lowercase()

        if (scheme == "http" || scheme == "https") {
            val rest = text.substring(schemeEnd + 3)
            val host = rest
                .substringBefore('/')
                .substringBefore('?')
                .substringBefore('#')
                .lowercase()
            if (host in verifyingHosts) {
                val page = rest.substringAfter('/', "")
                if (page.substringBefore('?').substringBefore('#').startsWith("verifying")) {
                    val query = page.substringAfter('?', "")
                    return PaymentReturn(
                        paymentId = getQueryParam(query, "payment_id"),
                        success = parseStatus(getQueryParam(query, "status")),
                    )
                }
            }
            return null
        }

        if (scheme !in appSchemes) return null

        val rest = text.substring(schemeEnd + 3)
        if (rest.isBlank()) return DeepLink.Home

        val segments = rest
            .substringBefore('?')
            .substringBefore('#')
            .split('/')
            .filter { !it.isBlank() }
        val query = rest.substringAfter('?', "")
        val first = segments.firstOrNull() ?: return DeepLink.Home

        return when (val path = first.lowercase()) {
            "events", "event" -> DeepLink.Event(
                if (segments.size >= 2) segments[1] else getQueryParam(query, "id"),
            )
            "noting" -> DeepLink.Noting
            "patogh" -> DeepLink.Patogh
            "wallet" -> DeepLink.Wallet
            "payment" -> PaymentReturn(
                paymentId = getQueryParam(query, "payment_id"),
                success = parseStatus(getQueryParam(query, "status")),
            )
            "profile" -> DeepLink.Profile
            "campaign" -> DeepLink.Campaign(
                if (segments.size >= 2) segments[1] else getQueryParam(query, "id"),
            )
            "home" -> DeepLink.Home
            else -> {
                // Unknown pages are logged and not opened.
                val logger = AppComponents.DefaultLogger
                val message = "DeepLinkParserUnknown path: $path"
                val tag = logger.tag
                if (logger.config.level <= LogLevel.Debug) {
                    logger.log(LogLevel.Debug, tag, message, null)
                }
                null
            }
        }
    }

    /** Custom schemes whose links are handled in-app. */
    private val appSchemes = setOf("not", "notapp")

    /** Hosts whose `verifying` page is read as a payment return. */
    private val verifyingHosts = setOf("web.example", "web.payments.example")

    companion object {
        /**
         * Returns the non-blank value of the first query pair whose name equals [key]
         * (ignoring case), or `null`.
         */
        @JvmStatic
        fun getQueryParam(query: String, key: String): String? {
            if (!query.isBlank()) {
                for (pair in query.split('&')) {
                    if (pair.substringBefore('=').equals(key, ignoreCase = true)) {
                        val value = pair.substringAfter('=', "")
                        if (!value.isBlank()) return value
                        return null
                    }
                }
            }
            return null
        }

        /** Maps a status value to `true`/`false`, or `null` if it is not recognized. */
        @JvmStatic
        fun parseStatus(value: String?): Boolean? {
            if (value == null) return null
            return when (value.trim().lowercase()) {
                "success", "1", "ok", "yes", "true" -> true
                "failed", "0", "no", "fail", "false" -> false
                else -> null
            }
        }
    }
}
