// Stand-in for AppMetrica's Firebase push provider (not served here): a push service that is not
// rebuilt. A message is AppMetrica's when its data carries AppMetrica's "yamp" payload key; such
// pushes and new tokens are taken and dropped, as nothing is sent or shown.
package io.appmetrica.analytics.push.provider.firebase

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

class AppMetricaMessagingService {
    fun processPush(context: Context, message: RemoteMessage) = Unit

    fun processToken(context: Context, token: String) = Unit

    companion object {
        @JvmStatic
        fun isNotificationRelatedToSDK(message: RemoteMessage): Boolean = "yamp" in message.data
    }
}
