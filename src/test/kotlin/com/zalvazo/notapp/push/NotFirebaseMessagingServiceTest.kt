/*
 * Sends pushes to NotFirebaseMessagingService the way the messaging library delivers them. It
 * builds a MESSAGING_EVENT intent with each data pair as a string extra, checks that the manifest
 * routes that intent to this service, then creates and starts the service. Each test then reads
 * what the NotificationManager shadow recorded: the channel, the text fallbacks, the image, the
 * sound channel and the tap intent. The last test checks that some pushes post nothing.
 */
package com.zalvazo.notapp.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import backend.BackendServer
import com.zalvazo.notapp.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Pushes reach the service as the device delivers them: intents started with the message in the extras. */
@RunWith(RobolectricTestRunner::class)
class NotFirebaseMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Stops the global Koin context after each test, so the next test's application can start a
     * new one.
     */
    @After
    fun stop() = stopKoin()

    /**
     * Each pair becomes a string extra, as the data payload would arrive.
     */
    private fun push(vararg data: Pair<String, String>) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // The !! fails the test when no service in the manifest filters this action within the
        // app's package. The assertion then makes sure the match is this service and not some
        // other one.
        val resolved = app.packageManager.resolveService(intent, 0)!!.serviceInfo.name
        assertEquals(NotFirebaseMessagingService::class.java.name, resolved)
        // The service runs with the same intent that was resolved, with start flags 0 and start id
        // 1.
        Robolectric.buildService(NotFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun aDataPushShowsANotificationThatOpensItsLink() {
        push("google.message_id" to "m-1", "title" to "New campaign", "body" to "Join now", "deeplink" to "notapp://campaign/12", "type" to "campaign")
        val shown = shadowOf(notifications).allNotifications.single()
        assertEquals("push.default", shown.channelId)
        assertEquals("Notapp alerts", notifications.getNotificationChannel("push.default").name)
        assertEquals("New campaign", shadowOf(shown).contentTitle)
        assertEquals("Join now", shadowOf(shown).contentText)
        // This is the id that AndroidResourcesTest resolves to drawable/ic_notification.
        assertEquals(2131230917, shown.smallIcon.resId)
        // The shadow gives back the Intent the PendingIntent wraps, so its target and extras can
        // be checked.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("com.zalvazo.notapp.PUSH", tap.action)
        assertEquals("notapp://campaign/12", tap.getStringExtra("push_deeplink"))
        assertEquals("campaign", tap.getStringExtra("push_type"))
    }

    @Test
    fun chimeImagesAndDefaults() {
        // Port 0 lets the backend take any free port. The backend is stopped as soon as push
        // returns, yet the large icon below is still set, so the image is fetched before
        // startCommand returns.
        val backend = BackendServer.start(0)
        try {
            push("body" to "Ding", "sound" to "Chime", "image" to "${backend.baseUrl}/files/art/push.png")
        } finally {
            backend.stop()
        }
        val shown = shadowOf(notifications).allNotifications.single()
        // The sound "Chime" selects a channel of its own, "push.default.chime", whose sound is the
        // raw chime resource.
        assertEquals("push.default.chime", shown.channelId)
        assertEquals("android.resource://com.zalvazo.notapp/raw/chime", notifications.getNotificationChannel("push.default.chime").sound.toString())
        // A missing title takes the app's name.
        assertEquals("Notapp", shadowOf(shown).contentTitle)
        assertNotNull(shown.getLargeIcon())

        // "trumpet" has no channel of its own, so this push falls back to "push.default". With no
        // body, the type "news" becomes the text.
        push("type" to "news", "sound" to "trumpet", "title" to "No body")
        // The first notification is still posted, so the new one is picked out by its channel.
        val second = shadowOf(notifications).allNotifications.single { it.channelId == "push.default" }
        assertEquals("news", shadowOf(second).contentText)
    }

    @Test
    fun pushesWithoutTextAndAppMetricasAreNotShown() {
        push("type" to "silent")
        push("yamp" to "{}", "title" to "AppMetrica's own")
        // Neither the type-only push nor the push carrying a yamp key posts anything.
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }
}
