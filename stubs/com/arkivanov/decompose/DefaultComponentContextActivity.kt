// Stand-in for Decompose's Android defaultComponentContext() (in the Android AAR only): a
// DefaultComponentContext whose lifecycle follows the activity's, whose state is saved into the
// activity's instance state and restored on recreation, whose instances are kept across a
// recreation, and whose back handler is joined to the activity's system back.
package com.arkivanov.decompose

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.arkivanov.essenty.backhandler.BackDispatcher
import com.arkivanov.essenty.instancekeeper.InstanceKeeperDispatcher
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.create
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.pause
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.essenty.lifecycle.start
import com.arkivanov.essenty.lifecycle.stop
import com.arkivanov.essenty.statekeeper.SerializableContainer
import com.arkivanov.essenty.statekeeper.StateKeeperDispatcher
import kotlinx.serialization.json.Json

private const val STATE_KEY = "com.arkivanov.decompose.state"
private const val INSTANCES_KEY = "com.arkivanov.decompose.instances"

fun ComponentActivity.defaultComponentContext(): DefaultComponentContext {
    // The activity's main thread is the Android main looper's, not Swing's event thread.
    DecomposeSettings.update { it.copy(mainThreadCheckEnabled = false) }
    val lifecycle = LifecycleRegistry()
    val savedState = savedStateBundle?.getString(STATE_KEY)?.let {
        runCatching { Json.decodeFromString(SerializableContainer.serializer(), it) }.getOrNull()
    }
    val stateKeeper = StateKeeperDispatcher(savedState)
    val instanceKeeper = retainedObjects.getOrPut(INSTANCES_KEY) { InstanceKeeperDispatcher() } as InstanceKeeperDispatcher
    val backDispatcher = BackDispatcher()
    val backCallback = ComponentActivity.BackCallback(backDispatcher.isEnabled) { backDispatcher.back() }
    backDispatcher.addEnabledChangedListener { backCallback.isEnabled = it }
    addBackCallback(backCallback)
    // Saved state goes into the activity's bundle as JSON text, not through the activity's
    // SavedStateRegistry as in Decompose; text that later fails to decode is dropped, and the
    // context then starts empty instead of throwing.
    saveStateCallbacks += { out: Bundle ->
        out.putString(STATE_KEY, Json.encodeToString(SerializableContainer.serializer(), stateKeeper.save()))
    }
    lifecycle.create()
    val activity = this
    application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityStarted(a: Activity) { if (a === activity) lifecycle.start() }
        override fun onActivityResumed(a: Activity) { if (a === activity) lifecycle.resume() }
        override fun onActivityPaused(a: Activity) { if (a === activity) lifecycle.pause() }
        override fun onActivityStopped(a: Activity) { if (a === activity) lifecycle.stop() }
        override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) = Unit
        override fun onActivityDestroyed(a: Activity) {
            if (a !== activity) return
            lifecycle.destroy()
            if (!a.isChangingConfigurations) instanceKeeper.destroy()
            a.application.unregisterActivityLifecycleCallbacks(this)
        }
    })
    return DefaultComponentContext(lifecycle, stateKeeper, instanceKeeper, backDispatcher)
}
