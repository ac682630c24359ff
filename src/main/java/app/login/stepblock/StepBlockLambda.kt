/*
 * Groups several small one-argument functions into a single class, choosing the behaviour by the
 * index given at construction and casting the untyped argument to whatever that branch expects.
 * Indices 0 to 2 share one behaviour, as do 5 to 8; 9 to 11 each add one field to a serial
 * descriptor, and any other index returns a content transition.
 */
package app.login.stepblock

import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.with
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.features.campaign.presentation.cancel.ui.divide
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import u7.g_2

private class StepBlockLambda(private val index: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (this.index) {
            0 -> {
                // Indices 0, 1 and 2 give identical results for the same argument.
                return divide(6, arg as Int?)
            }

            1 -> {
                return divide(6, arg as Int?)
            }

            2 -> {
                return divide(6, arg as Int?)
            }

            3 -> {
                val error = arg as g_2
                // Builds text of the form position <a>: '<b()>', quoting the second part in single
                // quotes.
                val message = "position " + error.a + ": '" + error.b.invoke() + '\''
                return message
            }

            4 -> {
                return Unit
            }

            5 -> {
                // Indices 5 to 8 each return an offset of 8 dp right and none down, in pixels; at
                // density 2.0 that is IntOffset(16, 0).
                val density = arg as androidx.compose.ui.unit.Density
                val x = density.roundToPx(8.dp)
                val y = density.roundToPx(0.dp)
                return androidx.compose.ui.unit.IntOffset(x, y)
            }

            6 -> {
                val density = arg as androidx.compose.ui.unit.Density
                val x = density.roundToPx(8.dp)
                val y = density.roundToPx(0.dp)
                return androidx.compose.ui.unit.IntOffset(x, y)
            }

            7 -> {
                val density = arg as androidx.compose.ui.unit.Density
                val x = density.roundToPx(8.dp)
                val y = density.roundToPx(0.dp)
                return androidx.compose.ui.unit.IntOffset(x, y)
            }

            8 -> {
                val density = arg as androidx.compose.ui.unit.Density
                val x = density.roundToPx(8.dp)
                val y = density.roundToPx(0.dp)
                return androidx.compose.ui.unit.IntOffset(x, y)
            }

            9 -> {
                val builder = arg as ClassSerialDescriptorBuilder
                // Adds a required Int element named days; the false argument marks it as not
                // optional.
                builder.element("days", Int.serializer().descriptor, emptyList(), false)
                return Unit
            }

            10 -> {
                val builder = arg as ClassSerialDescriptorBuilder
                builder.element("months", Int.serializer().descriptor, emptyList(), false)
                return Unit
            }

            11 -> {
                val builder = arg as ClassSerialDescriptorBuilder
                // Nanoseconds use a Long descriptor, unlike days and months which use Int.
                builder.element("nanoseconds", Long.serializer().descriptor, emptyList(), false)
                return Unit
            }

            else -> {
                // Incoming content fades and scales up from 98% over 220 ms after a 90 ms delay,
                // while outgoing content fades and scales to 98% over 90 ms with no delay, so the
                // old content is gone before the new appears.
                return androidx.compose.animation.fadeIn(tween(220, 90), 0.0f) + scaleIn(tween(220, 90), 0.98f) with androidx.compose.animation.fadeOut(tween(90, 0), 0.0f) + scaleOut(tween(90, 0), 0.98f)
            }
        }
    }
}
