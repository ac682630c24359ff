package app.deeplink

/** Opens a link outside the app's own screens (an in-app browser, Custom Tabs or the browser). */
interface UrlOpener {
    fun openUrl(url: String)
}
