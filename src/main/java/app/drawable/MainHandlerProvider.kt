package app.drawable

import android.os.Handler
import android.os.Looper

/** Creates a [Handler] on the main looper. */
object MainHandlerProvider : Function0<Handler> {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
