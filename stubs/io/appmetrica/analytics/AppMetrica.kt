// Stand-in for the AppMetrica analytics SDK (not served here): an analytics service that is not
// rebuilt. Activation is recorded and nothing is sent; it knows no device id.
package io.appmetrica.analytics

import android.app.Application
import android.content.Context

object AppMetrica {
    @Volatile
    var config: AppMetricaConfig? = null
        private set

    @JvmStatic
    fun activate(context: Context, config: AppMetricaConfig) {
        this.config = config
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) = Unit

    @JvmStatic
    fun getDeviceId(context: Context): String? = null
}
