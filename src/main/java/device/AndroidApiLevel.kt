package device

import android.os.Build

/** The API level of the Android system the app runs on. */
val androidApiLevel: Int get() = Build.VERSION.SDK_INT
