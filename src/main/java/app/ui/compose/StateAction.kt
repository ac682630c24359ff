/*
 * Runs one fixed write against a shared MutableState each time it is invoked, with the actionId
 * chosen at construction deciding which write. Most ids either negate a Boolean value or set it to
 * a constant, a few treat the value as a String, and one hands the state to another function.
 * Because the value is snapshot state, each write lets composables that read it recompose.
 */
package app.ui.compose

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt
import androidx.compose.runtime.MutableState
import app.util.StringUtils

class StateAction(
    val state: MutableState<Any>,
    val actionId: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when(this.actionId) {
            // Toggle branches cast the current value to Boolean, so a state holding anything else
            // throws ClassCastException.
            0 -> state.value = !(state.value as Boolean)

            1 -> state.value = !(state.value as Boolean)

            2 -> state.value = !(state.value as Boolean)

            3 -> state.value = !(state.value as Boolean)

            4 -> state.value = !(state.value as Boolean)

            5 -> state.value = !(state.value as Boolean)

            6 -> state.value = !(state.value as Boolean)

            7 -> state.value = !(state.value as Boolean)

            8 -> state.value = !(state.value as Boolean)

            9 -> state.value = true

            10 -> state.value = false

            11 -> state.value = !(state.value as Boolean)

            12 -> state.value = !(state.value as Boolean)

            13 -> state.value = true

            14 -> state.value = true

            15 -> state.value = false

            16 -> state.value = true

            17 -> state.value = false

            18 -> state.value = false

            // This is the only branch whose result is returned; every other branch ends at the
            // trailing Unit.
            19 -> return BasicTextContextMenuProviderKt.d(state)

            // Removes the last character of the text.
            20 ->
                if ((state.value as String).length > 0) {
                    // An empty string is left untouched with no write. For "abc", the count is 2,
                    // passed along with the original value.
                    val value = state.value as String
                    val length = value.length - 1
                    state.value = StringUtils.take(
                        if (length < 0) 0 else length,
                        value
                    )
                }

            21 -> state.value = ""

            22 -> state.value = "123456"

            23 -> state.value = true

            24 -> state.value = true

            25 -> state.value = false

            26 -> state.value = true

            27 -> state.value = true

            28 -> state.value = false

            else -> state.value = true
        }
        return Unit
    }
}
