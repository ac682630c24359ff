// Stand-in for AppMetrica's push module (not served here): a push service that is not rebuilt.
package io.appmetrica.analytics.push

import android.content.Context

object AppMetricaPush {
    @JvmStatic
    fun activate(context: Context) = Unit
}
