// Stand-in for androidx.activity's ComponentActivity (an Android AAR): an Activity that is a
// LifecycleOwner, keeps back callbacks (the latest enabled one handles system back, else the
// activity finishes), hands activity and permission results to the launchers registered for them,
// and hosts the Compose content that setContent gives it.
package androidx.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.ActivityComposeHost
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class ComponentActivity : Activity(), LifecycleOwner {
    private val lifecycleRegistry by lazy { LifecycleRegistry(this) }
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    /** The state bundle that onCreate received, for the state keepers built during onCreate. */
    var savedStateBundle: Bundle? = null
        private set

    /** What this activity keeps across a recreation (Decompose's instance keeper). */
    @Suppress("UNCHECKED_CAST")
    internal val retainedObjects: MutableMap<String, Any> by lazy {
        (lastNonConfigurationInstance as? MutableMap<String, Any>) ?: mutableMapOf()
    }

    internal val saveStateCallbacks = mutableListOf<(Bundle) -> Unit>()

    private val backCallbacks = mutableListOf<BackCallback>()

    /** Handles system back while enabled. */
    class BackCallback(var isEnabled: Boolean, val onBack: () -> Unit)

    fun addBackCallback(callback: BackCallback) {
        backCallbacks += callback
    }

    fun removeBackCallback(callback: BackCallback) {
        backCallbacks -= callback
    }

    @Deprecated("Deprecated in Android")
    override fun onBackPressed() {
        val handler = backCallbacks.lastOrNull { it.isEnabled }
        if (handler != null) handler.onBack() else @Suppress("DEPRECATION") super.onBackPressed()
    }

    private val resultCallbacks = mutableMapOf<Int, (Int, Intent?) -> Unit>()
    private val permissionCallbacks = mutableMapOf<Int, (Array<out String>, IntArray) -> Unit>()
    private var nextRequestCode = 0x100

    internal fun nextRequestCode(): Int = nextRequestCode++

    internal fun registerForResult(requestCode: Int, callback: (Int, Intent?) -> Unit) {
        resultCallbacks[requestCode] = callback
    }

    internal fun registerForPermissions(requestCode: Int, callback: (Array<out String>, IntArray) -> Unit) {
        permissionCallbacks[requestCode] = callback
    }

    @Deprecated("Deprecated in Android")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        resultCallbacks[requestCode]?.invoke(resultCode, data)
            ?: @Suppress("DEPRECATION") super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        permissionCallbacks[requestCode]?.invoke(permissions, grantResults)
            ?: super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    internal var composeHost: ActivityComposeHost? = null

    /** The content that setContent composes: its scene, for a test or the window to drive. */
    val contentHost: ActivityComposeHost? get() = composeHost

    override fun onCreate(savedInstanceState: Bundle?) {
        savedStateBundle = savedInstanceState
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        composeHost?.show()
    }

    override fun onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveStateCallbacks.forEach { it(outState) }
    }

    @Deprecated("Deprecated in Android")
    override fun onRetainNonConfigurationInstance(): Any = retainedObjects

    override fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        composeHost?.close()
        composeHost = null
        super.onDestroy()
    }
}

/** The look of a system bar: its scrim colour, and whether its icons are dark. */
class SystemBarStyle private constructor(val scrim: Int, val darkIcons: Boolean) {
    companion object {
        fun dark(scrim: Int): SystemBarStyle = SystemBarStyle(scrim, darkIcons = false)
    }
}

/** Lays the content out behind the system bars, which take the given scrims. */
fun ComponentActivity.enableEdgeToEdge(statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle) {
    window.setDecorFitsSystemWindows(false)
    @Suppress("DEPRECATION")
    window.statusBarColor = statusBarStyle.scrim
    @Suppress("DEPRECATION")
    window.navigationBarColor = navigationBarStyle.scrim
}
