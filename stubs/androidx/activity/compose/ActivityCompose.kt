// Stand-in for androidx.activity's Compose integration (an Android AAR): setContent, BackHandler and
// activity-result launchers for a ComponentActivity.
package androidx.activity.compose

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

/** Composes [content] as this activity's UI (see [ActivityComposeHost]). */
fun ComponentActivity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    contentHost?.let { it.scene.setContent(content); return }
    composeHost = ActivityComposeHost(this, content)
}

/** While [enabled], system back calls [onBack] instead of what comes before it. */
@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val activity = LocalContext.current as ComponentActivity
    val currentOnBack by rememberUpdatedState(onBack)
    val callback = remember { ComponentActivity.BackCallback(enabled) { currentOnBack() } }
    SideEffect { callback.isEnabled = enabled }
    DisposableEffect(activity, callback) {
        activity.addBackCallback(callback)
        onDispose { activity.removeBackCallback(callback) }
    }
}

/** Starts the request of a contract; its result goes to the callback it was created with. */
class ManagedActivityResultLauncher<I, O> internal constructor(
    private val activity: ComponentActivity,
    private val contract: ActivityResultContract<I, O>,
    internal val requestCode: Int,
) {
    fun launch(input: I) {
        if (contract is ActivityResultContracts.RequestPermission) {
            activity.requestPermissions(arrayOf(input as String), requestCode)
        } else {
            @Suppress("DEPRECATION")
            activity.startActivityForResult(contract.createIntent(activity, input), requestCode)
        }
    }
}

/** A launcher for [contract] whose result reaches [onResult] through this activity. */
@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
    val activity = LocalContext.current as ComponentActivity
    val currentOnResult by rememberUpdatedState(onResult)
    val launcher = remember(activity, contract) {
        ManagedActivityResultLauncher(activity, contract, activity.nextRequestCode())
    }
    DisposableEffect(launcher) {
        val code = launcher.requestCode
        activity.registerForResult(code) { resultCode, data: Intent? -> currentOnResult(contract.parseResult(resultCode, data)) }
        activity.registerForPermissions(code) { _, grants ->
            @Suppress("UNCHECKED_CAST")
            currentOnResult((grants.isNotEmpty() && grants[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) as O)
        }
        onDispose { }
    }
    return launcher
}
