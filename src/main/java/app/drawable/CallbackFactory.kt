package app.drawable

import com.google.accompanist.drawablepainter.DrawablePainter

/** Creates the [DrawableCallback] bound to a [DrawablePainter]. */
internal class CallbackFactory(private val painter: DrawablePainter) : () -> DrawableCallback {
    override fun invoke() = DrawableCallback(painter)
}
