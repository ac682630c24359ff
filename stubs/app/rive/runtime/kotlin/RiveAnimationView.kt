// Stand-in for the Rive runtime's RiveAnimationView (an Android AAR with a native renderer): a
// renderer that is not rebuilt. It is a plain View that draws nothing, so the app can create it,
// post work to it and lay it out.
package app.rive.runtime.kotlin

import android.content.Context
import android.util.AttributeSet
import android.view.View

class RiveAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs)
