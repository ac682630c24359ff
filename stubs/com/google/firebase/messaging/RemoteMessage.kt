// Stand-in for Firebase Cloud Messaging's RemoteMessage (Google's Maven only): one push message,
// read from the extras of the intent that carries it. Keys starting with "google." or "gcm." and
// "from", "collapse_key", "message_type" describe the message; every other string extra is data.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {
    val data: Map<String, String> by lazy {
        bundle.keySet()
            .filterNot { it.startsWith("google.") || it.startsWith("gcm.") || it in RESERVED_KEYS }
            .mapNotNull { key -> (bundle.get(key) as? String)?.let { key to it } }
            .toMap()
    }

    val from: String? get() = bundle.getString("from")

    val messageId: String? get() = bundle.getString("google.message_id") ?: bundle.getString("message_id")

    val collapseKey: String? get() = bundle.getString("collapse_key")

    // Milliseconds since the epoch; the sender's value may come as a number or as text.
    val sentTime: Long
        get() = when (val value = bundle.get("google.sent_time")) {
            is Long -> value
            is String -> value.toLongOrNull() ?: 0L
            else -> 0L
        }

    val priority: Int
        get() = when (bundle.getString("google.delivered_priority") ?: bundle.getString("google.priority")) {
            "high" -> PRIORITY_HIGH
            "normal" -> PRIORITY_NORMAL
            else -> PRIORITY_UNKNOWN
        }

    companion object {
        const val PRIORITY_UNKNOWN = 0
        const val PRIORITY_HIGH = 1
        const val PRIORITY_NORMAL = 2

        private val RESERVED_KEYS = setOf("from", "collapse_key", "message_type")
    }
}
