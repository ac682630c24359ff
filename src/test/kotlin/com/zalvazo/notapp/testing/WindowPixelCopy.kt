package com.zalvazo.notapp.testing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.view.PixelCopy
import android.view.Window
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's PixelCopy of a window (registered in robolectric.properties): Robolectric's own copy
 * keeps no pixels under its legacy graphics. The window's views draw into a bitmap (the renderer
 * stand-in's content view draws the scene's last frame) and the rectangle's pixels go to [dest].
 */
@Implements(PixelCopy::class)
class WindowPixelCopy {
    companion object {
        @JvmStatic
        @Implementation
        fun request(source: Window, srcRect: Rect?, dest: Bitmap, listener: PixelCopy.OnPixelCopyFinishedListener, handler: Handler) {
            val view = source.decorView
            val rect = srcRect ?: Rect(0, 0, view.width, view.height)
            require(!rect.isEmpty) { "sourceRect is empty" }
            val window = Bitmap.createBitmap(maxOf(view.width, rect.right), maxOf(view.height, rect.bottom), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(window))
            val pixels = IntArray(rect.width() * rect.height())
            window.getPixels(pixels, 0, rect.width(), rect.left, rect.top, rect.width(), rect.height())
            dest.setPixels(pixels, 0, rect.width(), 0, 0, rect.width(), rect.height())
            handler.post { listener.onPixelCopyFinished(PixelCopy.SUCCESS) }
        }
    }
}
