// Stand-in for the in-app browser library that CustomTabsLauncher tries first (not served here): it
// opens the URL through the activity in front (app.lazy.CallbackInitializer.activityRef) and, like
// the library before it is initialised, throws IllegalStateException when there is none.
package factories

import android.content.Intent
import android.net.Uri
import app.lazy.CallbackInitializer

object LazyFactory {
    @JvmStatic
    fun openInAppBrowser(url: String) {
        val activity = CallbackInitializer.activityRef?.get()
            ?: throw IllegalStateException("No activity to open $url in")
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
