// Stand-in for Compose Android's AndroidView (not in the desktop artifacts). The view is made once
// with the composition's LocalContext, kept while the call stays composed and let go when it leaves,
// and update runs after each composition, as on Android. An Android view can't draw into the desktop
// scene, so a renderer stand-in takes its place: a plain surface in the view's background colour
// (media3's PlayerView, the one view the app embeds, shows black).
@file:JvmName("AndroidView_androidKt")

package androidx.compose.ui.viewinterop

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    update: (T) -> Unit = {},
) {
    val context = LocalContext.current
    val view = remember(context) { factory(context) }
    SideEffect { update(view) }
    val background = (view.background as? ColorDrawable)?.color
    Box(modifier.background(if (background == null) Color.Transparent else Color(background)))
}
