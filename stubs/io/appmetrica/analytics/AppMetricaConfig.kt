// Stand-in for the AppMetrica analytics SDK's configuration (not served here).
package io.appmetrica.analytics

class AppMetricaConfig private constructor(
    val apiKey: String,
    val appVersion: String?,
    val logs: Boolean,
) {
    /**
     * This builder keeps only the app-version and logs options of the SDK's many.
     */
    class Builder internal constructor(private val apiKey: String) {
        private var appVersion: String? = null
        private var logs = false

        fun withAppVersion(appVersion: String): Builder = apply { this.appVersion = appVersion }

        fun withLogs(): Builder = apply { logs = true }

        fun build(): AppMetricaConfig = AppMetricaConfig(apiKey, appVersion, logs)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String): Builder = Builder(apiKey)
    }
}
