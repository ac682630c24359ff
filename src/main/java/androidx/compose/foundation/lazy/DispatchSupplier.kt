/*
 * Holds three captured values and a kind in an Invoke0 whose invoke takes no argument and routes
 * the values to one of fourteen branches; any kind outside 0 to 12 takes the last one. Most
 * branches hand the three values to a helper and return its result. Kinds 7, 9 and 11 act inline
 * or through a side-effecting call and return Unit, and four branches return a parametersOf
 * bundle. No state is kept between calls, so the same instance can run repeatedly with the same
 * effect each time.
 */
package androidx.compose.foundation.lazy

import androidx.compose.foundation.pager.e
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.changelist.a
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.a
import app.functions2.Invoke0
import app.functions2.Invoke1
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.extensions.compose.stack.animation.AbstractStackAnimation
import com.zalvazo.notapp.core.video.playback.AndroidVideoPlayer
import com.zalvazo.notapp.core.video.playback.VideoPlayerState
import com.zalvazo.notapp.features.campaign.presentation.reel.component.ReelComponent
import com.zalvazo.notapp.features.campaign.presentation.reel.ui.ReelWizardScreenKt
import org.koin.core.parameter.parametersOf
import home.HomeCallbacks
import transactions.TransactionDetailArgs
import ticket.BotOverlayGate
import kotlin.jvm.internal.K_2

/** No-argument function that runs the body selected by [kind] on the three captured values. */
class DispatchSupplier(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Invoke0 {
    /**
     * The fields are cast again on every call, so values that do not match the chosen kind throw
     * ClassCastException here rather than at construction.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> return b(
                first as State<LazyListMeasureResult?>,
                second as LazyListState,
                third as LazyItemScopeImpl)
            1 -> return e(
                first as State<*>, second as State<*>, third as Invoke0)
            2 -> return BringIntoViewResponderNode.a(
                first as BringIntoViewResponderNode,
                second as LayoutCoordinates,
                third as Invoke0)
            3 -> return a(
                first as Anchor,
                second as SlotWriter,
                third as OperationErrorContext)
            4 -> return AwaiterQueue.a(
                first as AwaiterQueue.Awaiter,
                second as AwaiterQueue,
                third as K_2)
            5 -> return a(
                first as LifecycleOwner,
                second as Lifecycle.State,
                third as Invoke0)
            // second is passed without a cast, so this branch accepts any value for it.
            6 -> return AbstractStackAnimation.b(
                first as AbstractStackAnimation.AnimationItem<*>,
                second,
                third as MutableState<*>)
            7 -> {
                // Playback is toggled from the state's isPlaying flag. When playing, the player is
                // paused and the callback receives true; otherwise it plays and the callback
                // receives false. The Boolean passed on is therefore the state before the toggle.
                if ((first as VideoPlayerState).isPlaying) {
                    (second as AndroidVideoPlayer).pause()
                    (third as Invoke1).invoke(true)
                } else {
                    (second as AndroidVideoPlayer).play()
                    (third as Invoke1).invoke(false)
                }
                return Unit
            }
            // Kinds 8, 10, 12 and the default all return a parametersOf bundle that starts with
            // the ComponentContext. They differ only in the types checked for the second and third
            // values, and kind 8 leaves second unchecked.
            8 -> return parametersOf(
                first as ComponentContext, second, third as Invoke1)
            9 -> {
                ReelWizardScreenKt.handleBackPress(
                    first as MutableState<Float>,
                    second as ReelComponent,
                    third as MutableState<*>)
                // Whatever handleBackPress returns is discarded, and this branch always yields
                // Unit.
                return Unit
            }
            10 -> return parametersOf(
                first as ComponentContext, second as TransactionDetailArgs, third as Invoke0)
            // The steps run in a fixed order: the keyboard is hidden if a controller is present
            // (the ?. call skips a null controller), focus is then cleared, and the callback runs
            // last, so the callback sees focus already cleared.
            11 -> {
                (first as SoftwareKeyboardController?)?.hide()
                (second as FocusManager).clearFocus()
                (third as Invoke0).invoke()
                return Unit
            }
            // Kind 12 and the default branch both require a BotOverlayGate second. Only the third
            // value differs: a HomeCallbacks here, and an Invoke1 for any kind from 13 upward or
            // any negative kind.
            12 -> return parametersOf(
                first as ComponentContext, second as BotOverlayGate, third as HomeCallbacks)
            else -> return parametersOf(
                first as ComponentContext, second as BotOverlayGate, third as Invoke1)
        }
    }
}
