/*
 * Wraps one captured target and an integer kind into an Invoke1. Its invoke casts the target and
 * the incoming argument to the pair of types the chosen branch needs and returns that call's
 * result. Kinds 0 to 5 each select a distinct call, and any other value falls to the ScrollState
 * branch, which requires the input to be a Float.
 */
package androidx.compose.foundation

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import app.functions2.Invoke1
import kotlin.jvm.internal.I_2

/** Single-argument function that applies the body selected by [kind] to the captured [target]. */
class DispatchFunction(val target: Any?, val kind: Int) : Invoke1 {
    /**
     * Nothing is type-checked at construction, so a target or input of the wrong type surfaces
     * here as ClassCastException.
     */
    override fun invoke(input: Any?): Any {
        when (kind) {
            0 -> return `ClickableNode$createPointerInputNodeIfNeeded$1`.a(target as ClickableNode, input as Offset)
            1 -> return MarqueeModifierNode.b(target as ContentDrawScope, input as DrawScope)
            2 -> return MarqueeModifierNode.a(target as Placeable, input as Placeable.PlacementScope)
            3 -> return a(target as BasicTooltipState, input as DisposableEffectScope)
            4 -> return BorderModifierNode.b(target as BorderModifierNode, input as CacheDrawScope)
            5 -> return a(target as I_2, input as TraversableNode)
            else -> return ScrollState.e(target as ScrollState, input as Float)
        }
    }
}
