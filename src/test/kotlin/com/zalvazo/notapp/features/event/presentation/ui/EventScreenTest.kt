/*
 * Shows the event stack's Compose screen in a Robolectric activity, wrapped in an AppBarStack as
 * the main menu provides it. It walks the screen by real pointer taps from the explore list to an
 * event's detail, then from the reserve button to the join wizard's chat. The backend starts when
 * the test instance is built, and signIn runs before the activity exists. The waitFor helper steps
 * the looper and renders a frame before each search of the merged semantics tree, so a text counts
 * only once a frame has laid it out.
 */
package com.zalvazo.notapp.features.event.presentation.ui

import com.zalvazo.notapp.testing.signIn
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import app.core.navigation.AppBarConfig
import app.core.navigation.AppBarStack
import app.core.navigation.LocalAppBarStack
import app.core.navigation.TopBarModel
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.event.config.EventComponent
import backend.BackendServer
import buynotcoin.BuyNotCoinRequest
import com.arkivanov.decompose.defaultComponentContext
import java.time.Duration
import kotlinx.coroutines.runBlocking
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.join
import org.jetbrains.compose.resources.getString
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ticket.OverlayGate

/** The event stack's screens in the activity: explore list → detail → the join wizard's chat. */
@RunWith(RobolectricTestRunner::class)
class EventScreenTest {
    /**
     * Started and its base URL set at construction, so both are in place before the test body
     * signs in.
     */
    private val backend = BackendServer.start(0).also { System.setProperty("notapp.baseUrl", it.baseUrl) }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
        System.clearProperty("notapp.baseUrl")
    }

    @Test
    fun aTappedEventOpensItsDetailAndTheJoinWizard() {
        val koin = GlobalContext.get()
        runBlocking {
            val mobile = "09120000001"
            koin.signIn(backend, mobile)
        }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = controller.get()
        // The buy callback ignores every request; this test never asks for coins.
        val events = koin.get<EventComponent> { parametersOf(activity.defaultComponentContext(), OverlayGate(), { _: BuyNotCoinRequest -> }) }
        // The component context was taken before start, so it follows the activity's lifecycle.
        controller.start().resume()
        // As the main menu draws it, over its app-bar stack.
        activity.setContent { CompositionLocalProvider(LocalAppBarStack provides AppBarStack(AppBarConfig(TopBarModel(), true, false))) { EventScreen(events) } }
        val host = activity.contentHost!!

        fun nodes(): List<SemanticsNode> = host.scene.semanticsOwners.flatMap { it.getAllSemanticsNodes(mergingEnabled = true) }
        // Exact match on any Text entry; the first matching node wins.
        fun find(text: String) = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        fun waitFor(text: String): SemanticsNode {
            val deadline = System.currentTimeMillis() + 20_000
            // Renders before searching and checks the deadline only after a miss, so a text found
            // on the last round still counts.
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                host.renderFrame()
                find(text)?.let { return it }
                check(System.currentTimeMillis() < deadline) { "\"$text\" not shown" }
                Thread.sleep(10)
            }
        }
        fun tap(node: SemanticsNode) {
            // Taps the centre of the node's bounds within the root.
            val at = node.boundsInRoot.center
            host.scene.sendPointerEvent(PointerEventType.Press, Offset(at.x, at.y))
            host.scene.sendPointerEvent(PointerEventType.Release, Offset(at.x, at.y))
        }

        // The first explore item confirms the list has loaded before any tap.
        waitFor("Morning yoga")
        tap(waitFor("Rooftop concert"))
        tap(waitFor("رزرو ایونت"))
        // A height above zero shows the greeting has been laid out, not only added to the
        // semantics tree.
        assertTrue(waitFor("Getting the event ready...").boundsInRoot.height > 0)
        // the join button shows once the chat has typed the greeting out
        waitFor(runBlocking { getString(Res.string.join) })
    }
}
