// Stand-in for androidx.core's ServiceCompat (an Android AAR on Google's Maven): startForeground
// hands on to the platform's Service.startForeground, with the service type from API 29.
package androidx.core.app

import android.app.Notification
import android.app.Service
import android.os.Build

object ServiceCompat {
    @JvmStatic
    fun startForeground(service: Service, id: Int, notification: Notification, foregroundServiceType: Int) {
        if (Build.VERSION.SDK_INT >= 29) {
            service.startForeground(id, notification, foregroundServiceType)
        } else {
            service.startForeground(id, notification)
        }
    }
}
