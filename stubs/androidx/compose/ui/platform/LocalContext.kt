// Stand-in for Compose Android's LocalContext (not in the desktop artifacts): the Android Context
// that composes the content; setContent provides the activity.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }
