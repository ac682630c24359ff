// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (Google's Maven only): a push
// service that is not rebuilt. As on a device, pushes and new tokens reach the app's subclass as
// intents started on the service:
//   action "com.google.firebase.MESSAGING_EVENT" (or "com.google.android.c2dm.intent.RECEIVE"), the
//     message in the extras (see RemoteMessage) -> onMessageReceived;
//   action "com.google.firebase.messaging.NEW_TOKEN", extra "token" -> onNewToken.
// Each intent is handled on the thread that starts the command, after which the service stops
// itself for that start id. Under Robolectric: Robolectric.buildService(TheService::class.java,
// intent).create().startCommand(0, 1).
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

open class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) = Unit

    open fun onNewToken(token: String) = Unit

    override fun onBind(intent: Intent?): IBinder? = null

    final override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_MESSAGING_EVENT, ACTION_RECEIVE -> onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
            ACTION_NEW_TOKEN -> intent.getStringExtra(EXTRA_TOKEN)?.let { onNewToken(it) }
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        const val ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
        const val ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE"
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
        const val EXTRA_TOKEN = "token"
    }
}
