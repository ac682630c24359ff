// Stand-in for the AppMetrica analytics SDK (not served here): an analytics service that is not
// rebuilt. It never activates and knows no device id.
package io.appmetrica.analytics

import android.content.Context

object AppMetrica {
    @JvmStatic
    fun getDeviceId(context: Context): String? = null
}
