/*
 * Drives the upload wizard's Compose screen inside a Robolectric activity against a local
 * BackendServer, with a user signed in through Koin before the activity exists. The helpers read
 * the merged semantics tree of the activity's content host and poll it while advancing the main
 * looper. Clicks invoke a node's OnClick action directly rather than sending pointer events. The
 * single test goes from picking a video, to starting the upload service, to sending the cancel
 * action. Each await depends on the state the step before it left, so the steps must keep their
 * order.
 */
package com.zalvazo.notapp.features.campaign.presentation.upload

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.upload.model.CampaignUploadState
import backend.BackendServer
import com.arkivanov.decompose.defaultComponentContext
import com.zalvazo.notapp.core.video.VideoUploadService
import com.zalvazo.notapp.features.campaign.presentation.upload.ui.UploadVideoScreen
import com.zalvazo.notapp.testing.signIn
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The upload wizard's page as the app draws it: the picker's video comes back to the wizard,
 * its send button starts the upload, and while it runs only the button that stops it is shown.
 */
@RunWith(RobolectricTestRunner::class)
class UploadVideoScreenTest {
    /**
     * Assigned inside the test rather than in start, so nodes(), button() and click() must not run
     * before that assignment.
     */
    private lateinit var backend: BackendServer
    private lateinit var activity: ComponentActivity

    @Before
    fun start() {
        backend = BackendServer.start(0)
        // The property is set before signIn and cleared in stop, so a server address from one test
        // does not carry over to the next.
        System.setProperty("notapp.baseUrl", backend.baseUrl)
        GlobalContext.get().signIn(backend, "09120000001")
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
        System.clearProperty("notapp.baseUrl")
    }

    /**
     * Merging is on, so a button's label text appears on the clickable node itself. contentHost!!
     * throws if setContent has not run yet.
     */
    private fun nodes(): List<SemanticsNode> =
        activity.contentHost!!.scene.semanticsOwners.flatMap { it.getAllSemanticsNodes(mergingEnabled = true) }

    /**
     * Joins every Text entry of a node with spaces; a node with no Text gives an empty string,
     * which no non-empty label is found in.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") { it.text }

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        // Polls for up to 30 s. Each round moves the main looper's clock on by 50 ms so posted and
        // delayed work runs, then sleeps 2 ms so other threads, such as the server, can progress.
        // On timeout the message lists every node's text.
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; screen: ${nodes().map { it.text() }}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(2)
        }
    }

    /**
     * The match is a substring test, and lastOrNull takes the last clickable match in tree order
     * when several nodes contain the label.
     */
    private fun button(label: String): SemanticsNode? =
        nodes().lastOrNull { label in it.text() && it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun click(label: String) {
        await("the button '$label'") { button(label) != null }
        // Invokes the click action directly; the 400 ms idle after it lets its effects settle
        // before the next lookup.
        button(label)!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    @Test
    fun thePickedVideoIsSentFromItsButtonAndTheRunningUploadCanBeStopped() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var closes = 0
        val wizard = GlobalContext.get().get<CampaignUploadState> {
            // The close callback counts its calls, so the end of the test can assert that stopping
            // the upload never closed the wizard.
            parametersOf(activity.defaultComponentContext(), 5L, "Morning coffee", { closes++ }, {})
        }
        activity.setContent { UploadVideoScreen(wizard) }

        // Before a choice the second button leaves the wizard; with one it only drops the choice.
        await("the exit button") { button("خروج") != null }
        // Choose: the document picker opens, and the video it returns is the selection.
        click("انتخاب ویدیو")
        // The picked file is 1000 zero bytes in the app's files directory; only its file URI is
        // handed back.
        val video = File(RuntimeEnvironment.getApplication().filesDir, "clip.mp4").apply { writeBytes(ByteArray(1000)) }
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // Delivers RESULT_OK for the picker's own intent, with the file URI as data, as the
        // document picker would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        // selectedLocator is compared to the URI's string form.
        await("the picked video") { wizard.ui.value.selectedLocator == Uri.fromFile(video).toString() }
        await("the cancel button") { button("لغو") != null && button("خروج") == null }

        click("ارسال ویدیو")
        val app = RuntimeEnvironment.getApplication() as Application
        await("the upload's start") { wizard.ui.value.isProcessing }
        // nextStartedService removes the upload start from the queue, so the peek below only sees
        // the service start that the stop button causes.
        assertEquals(VideoUploadService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        await("only the stop button") { button("Cancel") != null && button("ارسال ویدیو") == null }

        click("Cancel")
        await("the stop request") { shadowOf(app).peekNextStartedService() != null }
        // The stop reaches the service as another start carrying this action. The close counter
        // still at 0 shows the wizard stayed open.
        assertEquals("com.zalvazo.notapp.video.UPLOAD_CANCEL", shadowOf(app).nextStartedService.action)
        assertEquals(0, closes)
    }
}
