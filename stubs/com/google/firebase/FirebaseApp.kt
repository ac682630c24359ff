// Stand-in for Firebase (Google's Maven only): a push service that is not rebuilt. Initialising it
// only records that the app did so.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val context: Context) {
    companion object {
        @Volatile
        var instance: FirebaseApp? = null
            private set

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? =
            FirebaseApp(context.applicationContext ?: context).also { instance = it }
    }
}
