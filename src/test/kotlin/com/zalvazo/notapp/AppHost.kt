package com.zalvazo.notapp

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import java.awt.FileDialog
import java.awt.Frame
import java.awt.GraphicsEnvironment
import java.io.File
import java.time.Duration
import javax.swing.JOptionPane
import javax.swing.SwingUtilities
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowActivity

/**
 * Not a test: the host's part of starting the app for a person (the README's command runs it with
 * -Dtest=AppHost; the test command leaves it out, as its name is no test's). Robolectric creates
 * MyApp and MainActivity with a launcher's intent, the main looper runs with the clock, and the
 * activity's window stays until the person closes it. In its loop the host answers what the
 * activity asks of the device: a document picker is a desktop file chooser, a permission request a
 * yes/no dialog, and any other app started (a browser, a map, a dialer, a share) a dialog that shows
 * the intent, while the activity is paused and stopped as when leaving for that app.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    private var lastStartId = 0

    private val notifications get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))

    @Test
    fun run() {
        // as on Android 13 and later, a new install's notifications are off until their permission is granted
        notifications.setNotificationsEnabled(false)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).create().start().resume().visible()
        val activity = controller.get()
        val looper = shadowOf(Looper.getMainLooper())
        var answered: ShadowActivity.PermissionsRequest? = null
        var last = System.nanoTime()
        while (!activity.isFinishing) {
            Thread.sleep(10)
            val now = System.nanoTime()
            looper.idleFor(Duration.ofNanos(now - last))
            last = now
            val request = shadowOf(activity).lastRequestedPermission
            if (request != null && request !== answered) {
                answered = request
                answerPermissions(activity, request)
                last = System.nanoTime()
            }
            // (a permission's own request activity is answered above)
            shadowOf(activity).nextStartedActivity?.takeIf { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }?.let {
                answerStarted(controller, it)
                last = System.nanoTime()
            }
            runServices(activity.application)
        }
        controller.pause().stop().destroy()
    }

    private fun runServices(application: Application) {
        val app = shadowOf(application)
        generateSequence { app.nextStartedService }.forEach { intent ->
            val name = intent.component?.className ?: return@forEach
            val service = services.getOrPut(name) {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create()
            }
            service.withIntent(intent).startCommand(0, ++lastStartId)
        }
        generateSequence { app.nextStoppedService }.forEach { intent ->
            intent.component?.className?.let { services.remove(it)?.destroy() }
        }
        services.values.filter { shadowOf(it.get()).isStoppedBySelf }.forEach { stopped ->
            services.values.remove(stopped)
            stopped.destroy()
        }
    }

    private fun answerPermissions(activity: Activity, request: ShadowActivity.PermissionsRequest) {
        val names = request.requestedPermissions
        val granted = ask(false) {
            JOptionPane.showConfirmDialog(window(), "Allow ${names.joinToString()}?", "Permission", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION
        }
        if (granted) shadowOf(activity.application).grantPermissions(*names) else shadowOf(activity.application).denyPermissions(*names)
        if (granted && Manifest.permission.POST_NOTIFICATIONS in names) notifications.setNotificationsEnabled(true)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, names, IntArray(names.size) { result })
    }

    private fun answerStarted(controller: ActivityController<MainActivity>, intent: Intent) {
        val activity = controller.get()
        if (intent.action == Intent.ACTION_OPEN_DOCUMENT) {
            val types = intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)?.joinToString() ?: intent.type
            val file = ask(null) {
                FileDialog(window(), "Open ($types)", FileDialog.LOAD).run {
                    isVisible = true
                    file?.let { File(directory, it) }
                }
            }
            if (file != null) {
                shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            } else {
                shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null)
            }
        } else {
            // leaving for another app, and coming back when it is closed
            val shown = if (intent.action == Intent.ACTION_CHOOSER) intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: intent else intent
            controller.pause().stop()
            ask(Unit) {
                JOptionPane.showMessageDialog(window(), "${shown.action}\n${shown.data ?: shown.getStringExtra(Intent.EXTRA_TEXT) ?: ""}", "Another app", JOptionPane.INFORMATION_MESSAGE)
            }
            controller.restart().resume()
        }
    }

    /** The app's window, which the host's dialogs open over. */
    private fun window(): Frame? = Frame.getFrames().firstOrNull { it.isVisible }

    /** Asks the person on the desktop's event thread; [headless] is the answer where there is no display. */
    private fun <T> ask(headless: T, question: () -> T): T {
        if (GraphicsEnvironment.isHeadless()) return headless
        var answer = headless
        SwingUtilities.invokeAndWait { answer = question() }
        return answer
    }
}
