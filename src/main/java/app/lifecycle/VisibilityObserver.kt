/*
 * Mirrors lifecycle visibility into host.isStarted: true on ON_START, false on ON_STOP, and
 * unchanged for every other event.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class VisibilityObserver(val host: VisibilityState) : LifecycleEventObserver {

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    if (event == Lifecycle.Event.ON_START) {
      host.isStarted = true
    } else if (event == Lifecycle.Event.ON_STOP) {
      host.isStarted = false
    }
  }

}
