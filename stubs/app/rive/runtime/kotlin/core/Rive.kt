// Stand-in for the Rive animation runtime (an Android AAR with a native renderer): a renderer that is
// not rebuilt. init only records that it ran.
package app.rive.runtime.kotlin.core

import android.content.Context

object Rive {
    @Volatile
    var initialized: Boolean = false
        private set

    fun init(context: Context) {
        initialized = true
    }
}
