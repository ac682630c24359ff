package app.lazy

import android.app.Activity
import java.lang.ref.WeakReference

/** The activity in front, as MainActivity records it when it is created. */
object CallbackInitializer {
    @JvmStatic
    var activityRef: WeakReference<Activity>? = null
}
