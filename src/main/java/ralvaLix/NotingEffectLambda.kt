/*
 * A single Function1 whose `kind` picks one of several lambda bodies, with `captured` and `flag`
 * fixed at construction and the invoke argument cast to whatever that body needs. Kind 0 is a
 * disposable-effect body that pushes an app bar configuration only when `flag` is true. Kind 3
 * plays a success or error vibration and then opens a dialog through the captured state. Kinds 1,
 * 2 and every other value forward to helper functions. A kind paired with the wrong `captured` or
 * argument type throws ClassCastException at the first cast.
 */
package ralvaLix

import platform.ComponentScopes

import app.core.navigation.AppBarConfig
import app.core.navigation.AppBarStack
import app.core.navigation.TopBarModel

import haptics.HapticType

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.SliderState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class NotingEffectLambda(@JvmField val captured: Any?, @JvmField val flag: Boolean, @JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Takes the same three values with `flag` first and only reorders them for the primary
     * constructor.
     */
    constructor(flag: Boolean, captured: Any?, kind: Int) : this(captured, flag, kind)

    // kind selects which wrapped lambda body runs
    operator override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val appBarStack = captured as AppBarStack
                p1 as DisposableEffectScope
                // A false flag pushes nothing and returns a new TransactionDetailContinuation
                // instead.
                if (flag) {
                    val handle = appBarStack.push(
                        AppBarConfig(
                            model = TopBarModel(),
                            showBack = false,
                            showProfile = false
                        )
                    )
                    return DisposableEffectResult2(handle, 0)
                } else {
                    return TransactionDetailContinuation()
                }
            }
            1 -> return androidx.compose.material.pullrefresh.b(captured as PullRefreshState, flag, p1 as GraphicsLayerScope)
            2 -> return androidx.compose.material3.b(flag, captured as SliderState, p1 as SemanticsPropertyReceiver)
            3 -> {
                val showDialog = captured as MutableState<Boolean>
                p1 as Boolean
                // `flag` true selects the short success pulse and false selects the error pattern.
                val type = if (flag) HapticType.Success else HapticType.Error
                val ctx = ComponentScopes.context
                // The `as?` cast gives null when the service is absent, and then vibration is
                // skipped, but the dialog below still opens.
                val vibrator = ctx.getSystemService("vibrator") as? Vibrator
                if (vibrator != null && vibrator.hasVibrator()) {
                    when (type) {
                        HapticType.Success -> {
                            // VibrationEffect exists from API 26; older devices use the
                            // millisecond overloads.
                            if (Build.VERSION.SDK_INT >= 26) {
                                vibrator.vibrate(VibrationEffect.createOneShot(15L, VibrationEffect.DEFAULT_AMPLITUDE))
                            } else {
                                vibrator.vibrate(15L)
                            }
                        }
                        HapticType.Error -> {
                            // Timings alternate off and on in milliseconds: wait 0, buzz 30, pause
                            // 40, buzz 30, so two pulses over 100 ms; amplitudes 0 and 255 match
                            // those segments, and repeat -1 plays it once.
                            val pattern = longArrayOf(0L, 30L, 40L, 30L)
                            if (Build.VERSION.SDK_INT >= 26) {
                                vibrator.vibrate(VibrationEffect.createWaveform(pattern, intArrayOf(0, 255, 0, 255), -1))
                            } else {
                                vibrator.vibrate(pattern, -1)
                            }
                        }
                    }
                }
                // The dialog is shown after the haptic step, whether or not a vibrator was found.
                showDialog.value = true
                return Unit
            }
            else -> return io.ktor.http.c(captured as StringBuilder, flag, p1 as Byte?)
        }
    }
}
