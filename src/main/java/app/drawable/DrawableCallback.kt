package app.drawable

import android.graphics.drawable.Drawable
import com.google.accompanist.drawablepainter.DrawablePainter

/**
 * [Drawable.Callback] that redraws the [DrawablePainter] when its drawable is invalidated
 * and runs the drawable's scheduled work on the main handler.
 */
internal class DrawableCallback(private val painter: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(who: Drawable) {
        painter.b.value++
        painter.c.value = intrinsicSize(painter.a)
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        mainHandler.value.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        mainHandler.value.removeCallbacks(what)
    }
}
