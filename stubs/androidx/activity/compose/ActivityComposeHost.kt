// Stand-in for the Android Compose renderer behind androidx.activity's setContent: the content is
// composed by Compose's desktop runtime in an ImageComposeScene on the activity's main thread
// (recomposition and frames run on the main looper, as on Android). Where a display is available
// the rendered frames are shown in a desktop window whose mouse and key input goes back into the
// same scene, and Escape is the system back: an open dialog of the scene takes it first (as a dialog's
// window does on a device), else the activity. Links that the content opens (LocalUriHandler) start
// a VIEW intent, as Android's Compose does. Tests drive the scene through its semantics. The
// activity's content view has the scene's size and draws its last frame, so that View.draw and
// PixelCopy of the window copy what the app shows.
package androidx.activity.compose

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asComposeImageBitmap
import androidx.compose.ui.graphics.toAwtImage
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.Density
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigationevent.NavigationEventInput
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner
import java.awt.Dimension
import java.awt.Graphics
import java.awt.event.KeyAdapter
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import java.awt.event.MouseWheelEvent
import java.awt.image.BufferedImage
import javax.swing.JComponent
import javax.swing.JFrame
import javax.swing.SwingUtilities
import kotlinx.coroutines.android.asCoroutineDispatcher
import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.Image

@OptIn(androidx.compose.ui.InternalComposeUiApi::class)
class ActivityComposeHost internal constructor(
    private val activity: ComponentActivity,
    content: @Composable () -> Unit,
) {
    private val handler = Handler(Looper.getMainLooper())
    private val windowed = !System.getenv("DISPLAY").isNullOrEmpty() && System.getProperty("notapp.window") != "false"

    init {
        // AWT decides once, on first use, whether it is headless: a window needs the answer to be no
        if (windowed) System.setProperty("java.awt.headless", "false")
    }

    /** System back for the scene's own back handlers (an open dialog's dismiss on back). */
    private class SceneBackInput : NavigationEventInput() {
        private var hasHandlers = false

        override fun onHasEnabledHandlersChanged(hasEnabledHandlers: Boolean) {
            hasHandlers = hasEnabledHandlers
        }

        /** Completes a back where a handler of the scene is enabled; false where none is. */
        fun back(): Boolean = hasHandlers.also { if (it) dispatchOnBackCompleted() }
    }

    private val backInput = SceneBackInput()

    private val uriHandler = object : UriHandler {
        override fun openUri(uri: String) = activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

    val scene = ImageComposeScene(
        width = WIDTH,
        height = HEIGHT,
        density = Density(1f),
        coroutineContext = handler.asCoroutineDispatcher(),
    ) {
        val dispatcher = LocalNavigationEventDispatcherOwner.current?.navigationEventDispatcher
        DisposableEffect(dispatcher) {
            dispatcher?.addInput(backInput)
            onDispose { dispatcher?.removeInput(backInput) }
        }
        CompositionLocalProvider(
            LocalContext provides activity,
            LocalLifecycleOwner provides activity,
            LocalUriHandler provides uriHandler,
        ) {
            content()
        }
    }

    /** The last rendered frame. */
    @Volatile
    var frame: Image? = null
        private set
    private var closed = false
    private var window: JFrame? = null
    private val frameTask = object : Runnable {
        override fun run() {
            if (closed) return
            renderFrame()
            handler.postDelayed(this, FRAME_MILLIS)
        }
    }

    init {
        renderFrame()
        handler.postDelayed(frameTask, FRAME_MILLIS)
        activity.setContentView(FrameView())
    }

    /** The content view: the scene's size, drawn as the scene's last frame. */
    private inner class FrameView : android.view.View(activity) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(WIDTH, HEIGHT)

        override fun onDraw(canvas: android.graphics.Canvas) {
            val image = frame?.toAwt() ?: return
            val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
            canvas.drawBitmap(android.graphics.Bitmap.createBitmap(pixels, image.width, image.height, android.graphics.Bitmap.Config.ARGB_8888), 0f, 0f, null)
        }
    }

    /** Renders the scene at the main looper's clock and repaints the window. */
    fun renderFrame(): Image {
        val image = scene.render(SystemClock.uptimeMillis() * 1_000_000L)
        frame = image
        window?.let { w -> SwingUtilities.invokeLater { w.contentPane.repaint() } }
        return image
    }

    /** Shows the window where a display is available (DISPLAY set and notapp.window not "false"). */
    internal fun show() {
        if (window != null || !windowed) return
        runCatching { SwingUtilities.invokeAndWait { window = createWindow() } }
            .onFailure { android.util.Log.w("ActivityComposeHost", "no window: ${it.message}") }
    }

    private fun post(block: () -> Unit) {
        handler.post { if (!closed) block() }
    }

    private fun createWindow(): JFrame {
        val frame = JFrame(activity.title?.toString() ?: activity.packageName)
        val surface = object : JComponent() {
            override fun paintComponent(g: Graphics) {
                // the window's background, as an Android window's default one
                g.color = java.awt.Color.WHITE
                g.fillRect(0, 0, width, height)
                this@ActivityComposeHost.frame?.let { g.drawImage(it.toAwt(), 0, 0, null) }
            }
        }
        val mouse = object : MouseAdapter() {
            private fun send(type: PointerEventType, e: MouseEvent) {
                val position = Offset(e.x.toFloat(), e.y.toFloat())
                post { scene.sendPointerEvent(type, position, nativeEvent = e) }
            }

            override fun mousePressed(e: MouseEvent) = send(PointerEventType.Press, e)
            override fun mouseReleased(e: MouseEvent) = send(PointerEventType.Release, e)
            override fun mouseMoved(e: MouseEvent) = send(PointerEventType.Move, e)
            override fun mouseDragged(e: MouseEvent) = send(PointerEventType.Move, e)
            override fun mouseEntered(e: MouseEvent) = send(PointerEventType.Enter, e)
            override fun mouseExited(e: MouseEvent) = send(PointerEventType.Exit, e)
            override fun mouseWheelMoved(e: MouseWheelEvent) {
                val position = Offset(e.x.toFloat(), e.y.toFloat())
                val delta = Offset(0f, e.preciseWheelRotation.toFloat())
                post { scene.sendPointerEvent(PointerEventType.Scroll, position, scrollDelta = delta, nativeEvent = e) }
            }
        }
        surface.addMouseListener(mouse)
        surface.addMouseMotionListener(mouse)
        surface.addMouseWheelListener(mouse)
        surface.isFocusable = true
        surface.addKeyListener(object : KeyAdapter() {
            private fun send(e: java.awt.event.KeyEvent) {
                if (e.id == java.awt.event.KeyEvent.KEY_PRESSED && e.keyCode == java.awt.event.KeyEvent.VK_ESCAPE) {
                    @Suppress("DEPRECATION")
                    post { if (!backInput.back()) activity.onBackPressed() }
                } else {
                    val event = KeyEvent(
                        key = Key(e.keyCode, e.keyLocation),
                        type = if (e.id == java.awt.event.KeyEvent.KEY_RELEASED) KeyEventType.KeyUp else KeyEventType.KeyDown,
                        codePoint = if (e.keyChar == java.awt.event.KeyEvent.CHAR_UNDEFINED) 0 else e.keyChar.code,
                        isCtrlPressed = e.isControlDown,
                        isMetaPressed = e.isMetaDown,
                        isAltPressed = e.isAltDown,
                        isShiftPressed = e.isShiftDown,
                        nativeEvent = e,
                    )
                    post { scene.sendKeyEvent(event) }
                }
            }

            override fun keyPressed(e: java.awt.event.KeyEvent) = send(e)
            override fun keyReleased(e: java.awt.event.KeyEvent) = send(e)
            override fun keyTyped(e: java.awt.event.KeyEvent) = send(e)
        })
        surface.preferredSize = Dimension(WIDTH, HEIGHT)
        frame.contentPane.add(surface)
        frame.isResizable = false
        frame.defaultCloseOperation = JFrame.DISPOSE_ON_CLOSE
        frame.addWindowListener(object : java.awt.event.WindowAdapter() {
            override fun windowClosed(e: java.awt.event.WindowEvent) {
                post { activity.finish() }
            }
        })
        frame.pack()
        frame.isVisible = true
        surface.requestFocusInWindow()
        return frame
    }

    internal fun close() {
        closed = true
        handler.removeCallbacks(frameTask)
        window?.let { w -> SwingUtilities.invokeLater { w.dispose() } }
        window = null
        scene.close()
    }

    private fun Image.toAwt(): BufferedImage {
        val bitmap = Bitmap.makeFromImage(this)
        return bitmap.asComposeImageBitmap().toAwtImage()
    }

    companion object {
        const val WIDTH = 400
        const val HEIGHT = 800
        private const val FRAME_MILLIS = 16L
    }
}
