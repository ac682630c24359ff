// Stand-in for Firebase Cloud Messaging (Google's Maven only): with no push service here, no
// registration token can be had, so the token task fails.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task

class FirebaseMessaging private constructor() {
    val token: Task<String>
        get() = Task.failed(IllegalStateException("no push service on this device"))

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
