/*
 * Renders the event ticket screen in a Robolectric activity, using a component Koin builds from
 * fixed EventTicketArgs. It taps the download button through pointer events and checks the image
 * written to MediaStore. The frames helper steps the looper and renders a frame, keeping both the
 * semantics tree and the host's last frame current. Once the saved toast shows, the test reads the
 * gallery image. It checks the width against the host's fixed size and compares the image's upper
 * half row by row with a band of the last rendered frame. No backend runs here, so only Koin is
 * stopped afterwards.
 */
package com.zalvazo.notapp.features.event.presentation.ticket.ui

import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.compose.ActivityComposeHost
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toAwtImage
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.eventticket.EventTicketArgs
import com.arkivanov.decompose.defaultComponentContext
import com.zalvazo.notapp.features.event.presentation.ticket.component.EventTicketComponent
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ticket screen saves the ticket, less its button bar, as a PNG in the gallery. */
@RunWith(RobolectricTestRunner::class)
class EventTicketScreenTest {
    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun downloadSavesTheTicketAsAnImage() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = controller.get()
        val args = EventTicketArgs(1, "Rooftop concert", null, null, "Tehran, Tajrish", "geo:35.80,51.43", "12 Garden St, rooftop", "48213377")
        // as the event stack's ticket factory asks for it
        val ticket = GlobalContext.get().get<EventTicketComponent> { parametersOf(activity.defaultComponentContext(), args) }
        controller.start().resume().visible()
        activity.setContent { EventTicketScreen(ticket) }
        val scene = activity.contentHost!!.scene
        fun frames(millis: Long) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
            activity.contentHost!!.renderFrame()
        }
        fun nodes(): List<SemanticsNode> = scene.semanticsOwners.flatMap { it.getAllSemanticsNodes(mergingEnabled = true) }
        // True only when a Text entry equals the string exactly.
        fun shown(text: String) = nodes().any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        frames(500)
        assertTrue(shown("48213377"))

        // single throws unless exactly one node carries the download label; the tap goes to the
        // centre of its bounds.
        val button = nodes().single { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "دانلود بلیط" } == true }.boundsInRoot.center
        // Press then Release at the same point is what the clickable reads as a tap.
        scene.sendPointerEvent(PointerEventType.Press, Offset(button.x, button.y))
        scene.sendPointerEvent(PointerEventType.Release, Offset(button.x, button.y))
        val deadline = System.currentTimeMillis() + 10_000
        // the toast tells of the saved ticket once the image is written
        while (!shown("بلیط ذخیره شد.") && System.currentTimeMillis() < deadline) {
            frames(50)
            Thread.sleep(20)
        }
        assertTrue(shown("بلیط ذخیره شد."))
        // the gallery's first new image, as written to its file
        val image = activity.contentResolver.openInputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")).use { ImageIO.read(it) }
        assertEquals(ActivityComposeHost.WIDTH, image.width)
        // Shorter than the host, since the button bar is cut off, but never empty.
        assertTrue(image.height in 1 until ActivityComposeHost.HEIGHT)
        // the pixels are the ticket as the screen draws it (its texts: a band of the last frame), not a blank image
        val frame = activity.contentHost!!.frame!!.toComposeImageBitmap().toAwtImage()
        // One row of ARGB pixels as a list, so rows compare with ==.
        fun row(img: java.awt.image.BufferedImage, y: Int) = img.getRGB(0, y, img.width, 1, null, 0, img.width).toList()
        // At least one row holds more than one colour, so the image is not a single flat fill.
        assertTrue((0 until image.height).any { row(image, it).toSet().size > 1 })
        // Tries every vertical offset in the frame; for an 800-row image, rows 0–399 must equal
        // frame rows top..top+399 for some top.
        assertTrue((0..frame.height - image.height).any { top -> (0 until image.height / 2).all { row(frame, top + it) == row(image, it) } })
        // single also shows the save made exactly one insert.
        val insert = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals("image/png", insert.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
    }
}
