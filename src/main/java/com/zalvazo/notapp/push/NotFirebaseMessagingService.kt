/*
 * Turns incoming FCM data messages into local notifications. onMessageReceived builds a
 * PushPayload from the data map and drops the push if the map is empty or has neither title nor
 * body. It then resolves an optional custom sound and a matching channel, builds a tap intent to
 * MainActivity carrying the push fields, optionally loads an image, and posts the notification.
 * PushManager supplies the context, the logger and the image loader. onNewToken passes each new
 * token to AppMetrica and to DeviceTokenRegistrar.
 */
package com.zalvazo.notapp.push

import com.zalvazo.notapp.R
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zalvazo.notapp.MainActivity
import com.zalvazo.notapp.core.device.domain.DeviceTokenRegistrar
import app.di.AppComponents
import app.logging.TaggedLogConfig
import io.appmetrica.analytics.push.provider.firebase.AppMetricaMessagingService
import java.util.Locale
import kotlinx.coroutines.runBlocking

/**
 * Firebase Messaging entry point. AppMetrica pushes are handed to the AppMetrica SDK,
 * all other data pushes are shown as local notifications.
 */
class NotFirebaseMessagingService : FirebaseMessagingService() {

    private val logger = TaggedLogConfig(AppComponents.DefaultLogger.config, "Notification")

    /**
     * lazy defers PushManager creation until a push needs it, so pushes handed to AppMetrica never
     * create it.
     */
    private val pushHandler = lazy { PushManager(this) }

    override fun onMessageReceived(message: RemoteMessage) {
        logger.d { "onMessageReceived id=${message.messageId ?: "?"} from=${message.from} data=${message.data}" }
        if (AppMetricaMessagingService.isNotificationRelatedToSDK(message)) {
            // Forward AppMetrica pushes to its SDK.
            AppMetricaMessagingService().processPush(this, message)
            logger.d { "delegated to AppMetrica" }
            return
        }

        val pushManager = pushHandler.value
        val handlerLogger = pushManager.notificationLogger
        handlerLogger.d {
            "Push payload id=${message.messageId ?: "?"} collapse=${message.collapseKey} priority=${message.priority} sent=${message.sentTime} data=${message.data}"
        }

        val data = message.data
        // An empty data map yields null, and the push is dropped below.
        val payload = if (data.isEmpty()) {
            null
        } else {
            // Blank values count as absent and type defaults to "custom"; the full map is also
            // kept for the intent extras.
            PushPayload(
                data["type"]?.takeIf { it.isNotBlank() } ?: "custom",
                data["title"]?.takeIf { it.isNotBlank() },
                data["body"]?.takeIf { it.isNotBlank() },
                data["image"]?.takeIf { it.isNotBlank() },
                data["action"]?.takeIf { it.isNotBlank() },
                data["entity_id"]?.takeIf { it.isNotBlank() },
                data["deeplink"]?.takeIf { it.isNotBlank() },
                data["sound"]?.takeIf { it.isNotBlank() },
                data,
                message.messageId,
                message.collapseKey,
                message.sentTime,
            )
        }
        if (payload == null) {
            handlerLogger.w { "handle: ignoring push without data payload" }
            return
        }

        val title = payload.title
        val body = payload.body
        // One of the two is enough: a missing title later becomes app_name and a missing body
        // becomes the type.
        if (title.isNullOrBlank() && body.isNullOrBlank()) {
            handlerLogger.w { "handle: payload missing title/body \u2192 $payload" }
            return
        }

        val context = pushManager.context
        // Without a NotificationManager nothing can be posted, so the push is dropped.
        val notificationManager: NotificationManager? = context.getSystemService(NotificationManager::class.java)
        if (notificationManager == null) {
            handlerLogger.w { "showNotification: NotificationManager missing" }
            return
        }

        // Only the bundled custom sound is supported; anything else uses the default sound.
        val soundKey = payload.sound?.trim()?.lowercase(Locale.ROOT)?.let { key ->
            when {
                key.isEmpty() -> null
                // Example: " Chime " trims and lowercases to "chime" and is kept, while "bell" is
                // logged and becomes null.
                key != "chime" -> {
                    handlerLogger.d { "resolveSoundKey: unsupported sound '$key', falling back to default" }
                    null
                }
                else -> key
            }
        }

        val soundUri: Uri? = if (soundKey != null) {
            // getIdentifier returns 0 when no raw resource has that name, so a supported key
            // without a bundled file still gets the default sound.
            if (context.resources.getIdentifier(soundKey, "raw", context.packageName) != 0) {
                Uri.parse("android.resource://" + context.packageName + "/raw/" + soundKey)
            } else {
                handlerLogger.w { "resolveSoundUri: raw/$soundKey not found, using default sound" }
                null
            }
        } else {
            null
        }

        // Before O this id stays "push.default", and the sound is set on the builder further down
        // instead.
        var channelId = "push.default"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Each custom sound needs its own channel, since a channel's sound is fixed once created.
            channelId = if (!soundKey.isNullOrBlank() && soundUri != null) {
                // Letters, digits and dots are kept and every other char becomes '-', so "chime"
                // gives channel "push.default.chime".
                val sanitized = buildString(soundKey.length) {
                    for (ch in soundKey.lowercase(Locale.ROOT)) {
                        append(if (Character.isLetterOrDigit(ch) || ch == '.') ch else '-')
                    }
                }
                "push.default." + (if (sanitized.isBlank()) "custom" else sanitized)
            } else {
                "push.default"
            }
            // Only a missing channel is created; an existing one is reused as it is.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                // The default channel is named from app_name; custom channels use the sound key
                // with underscores shown as spaces, e.g. "chime alerts".
                val channelName = if (channelId == "push.default") {
                    context.getString(R.string.app_name) + " alerts"
                } else {
                    (soundKey?.replace('_', ' ') ?: "Custom") + " alerts"
                }
                val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
                channel.enableLights(true)
                channel.enableVibration(true)
                if (soundUri != null) {
                    channel.setSound(
                        soundUri,
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build()
                    )
                }
                notificationManager.createNotificationChannel(channel)
            }
        }

        val intent = Intent(context, MainActivity::class.java)
        intent.action = "com.zalvazo.notapp.PUSH"
        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity is brought forward and receives
        // this intent instead of a new instance being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("push_type", payload.type)
        intent.putExtra("push_action", payload.action)
        intent.putExtra("push_entity_id", payload.entityId)
        intent.putExtra("push_deeplink", payload.deeplink)
        // Copied into a HashMap so the map can be stored as a Serializable extra.
        intent.putExtra("push_data", HashMap(payload.data))
        handlerLogger.d {
            "buildContentIntent: extras type=${payload.type} action=${payload.action} entity=${payload.entityId} deeplink=${payload.deeplink}"
        }

        // Falls back from message id to entity id to type, and type is never null. The same key's
        // hash is used as both the request code and the notification id, so a repeated key
        // replaces the earlier notification.
        val notificationKey = payload.messageId ?: payload.entityId ?: payload.type
        val contentIntent = PendingIntent.getActivity(
            context,
            Math.abs(notificationKey.hashCode()),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val contentTitle = title ?: context.getString(R.string.app_name)
        val contentText = body ?: payload.type

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(contentIntent)
        // Before O the sound is set on the notification itself; from O on, the channel's sound
        // applies.
        if (soundUri != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setSound(soundUri)
        }

        val image = payload.image
        val bitmap: Bitmap? = if (!image.isNullOrBlank()) {
            try {
                // runBlocking holds onMessageReceived until the image loads or fails; any
                // throwable only drops the picture.
                runBlocking { pushManager.loadBitmap(image) }
            } catch (e: Throwable) {
                handlerLogger.w { "loadBigPicture: failed to load $image \u2192 ${e.message}" }
                null
            }
        } else {
            null
        }
        if (bitmap != null) {
            builder.setLargeIcon(bitmap)
            // BigPictureStyle replaces the BigTextStyle set above, and the text moves to the
            // summary line.
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(contentText))
        }

        notificationManager.notify(notificationKey.hashCode(), builder.build())
        handlerLogger.d {
            "showNotification: displayed type=${payload.type} entity=${payload.entityId} action=${payload.action}"
        }
    }

    override fun onNewToken(token: String) {
        AppMetricaMessagingService().processToken(this, token)
        // Logs under a separate "PushToken" tag, apart from the service's "Notification" logger.
        val tokenLogger = TaggedLogConfig(AppComponents.DefaultLogger.config, "PushToken")
        tokenLogger.d { "Reporting new FCM token" }
        DeviceTokenRegistrar.register(token)
    }
}
