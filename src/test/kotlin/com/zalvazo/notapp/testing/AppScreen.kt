package com.zalvazo.notapp.testing

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerButtons
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.zalvazo.notapp.MainActivity
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app as a person meets it: [MainActivity] started with a launcher's intent, its scene read
 * through its semantics and used through their actions or taps. Waiting runs the main looper
 * (frames, the app's coroutines) and lets HTTP answers arrive.
 */
class AppScreen(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) {
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    val activity: MainActivity get() = controller.get()
    private val scene get() = activity.contentHost!!.scene

    fun nodes(): List<SemanticsNode> = scene.semanticsOwners.flatMap { it.getAllSemanticsNodes(mergingEnabled = true) }

    private fun SemanticsNode.text(): String =
        (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)).joinToString(" ")

    fun shows(text: String) = nodes().any { text in it.text() }

    fun idle(millis: Long = 50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        Thread.sleep(2)
    }

    /** Runs the app until [condition] holds (at most [seconds] of the app's and of real time). */
    fun waitUntil(what: String, seconds: Long = 60, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        var appMillis = 0L
        while (!condition()) {
            if (System.currentTimeMillis() > deadline || appMillis > seconds * 1000) {
                fail("no $what; the screen shows: " + nodes().map { it.text() }.filter { it.isNotBlank() })
            }
            idle()
            appMillis += 50
        }
    }

    fun waitFor(text: String) = waitUntil("\"$text\"") { shows(text) }

    /** Waits for the node that [matches], as the bot finishes typing and the input slides in. */
    private fun find(what: String, matches: (SemanticsNode) -> Boolean): SemanticsNode {
        waitUntil(what) { nodes().any(matches) }
        return nodes().last(matches)
    }

    /** Presses the button whose label contains [label]. */
    fun click(label: String) {
        find("button \"$label\"") { SemanticsActions.OnClick in it.config && label in it.text() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The app's buttons run their action after their press animation (250 ms).
        idle(400)
    }

    /** Types [text] into the text field on screen. */
    fun type(text: String) {
        find("text field") { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    /** Taps the screen at [position], as a finger would. */
    fun tap(position: Offset) {
        scene.sendPointerEvent(PointerEventType.Press, position, type = PointerType.Touch, buttons = PointerButtons(isPrimaryPressed = true))
        idle()
        scene.sendPointerEvent(PointerEventType.Release, position, type = PointerType.Touch, buttons = PointerButtons())
        idle()
    }

    /** The bounds of the text that contains [text], once it has come to rest. */
    fun boundsOf(text: String): Rect {
        fun bounds() = find("\"$text\" laid out") { text in it.text() && !it.boundsInRoot.isEmpty }.boundsInRoot
        var last = bounds()
        while (true) {
            idle(100)
            val now = bounds()
            if (now == last) return now
            last = now
        }
    }

    /** Scrolls the list that holds [text] until the text sits in the list's middle, as a finger would. */
    fun scrollTo(text: String) {
        val node = find("\"$text\"") { text in it.text() }
        val list = generateSequence(node.parent) { it.parent }.first { SemanticsProperties.VerticalScrollAxisRange in it.config }
        list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, node.boundsInRoot.center.y - list.boundsInRoot.center.y)
        idle(300)
    }

    /** The clickable without text of its own on the same row as [text] (a checkbox before its label). */
    fun toggleBeside(text: String) {
        val row = boundsOf(text)
        find("toggle beside \"$text\"") {
            SemanticsActions.OnClick in it.config && it.text().isBlank() && it.boundsInRoot.center.y in row.top..row.bottom
        }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
