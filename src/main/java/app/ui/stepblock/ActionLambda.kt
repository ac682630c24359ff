/*
 * Runs one of several deferred actions chosen by kind, taking its operands from the untyped first,
 * second and third fields plus flag. The secondary constructors fix kind at 1, 2 or 5 and place
 * each argument in the slot invoke later casts it from; other kinds come through the primary
 * constructor. No type is checked until invoke, so a wrong value in a slot fails with a
 * ClassCastException only when the action runs.
 */
package app.ui.stepblock

import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.PullRefreshStateKt
import androidx.compose.material3.`ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
import androidx.compose.material3.NavigationItemKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.TextStyle
import com.zalvazo.notapp.features.wallet.presentation.payment.component.PaymentResultComponent
import com.zalvazo.notapp.features.wallet.presentation.payment.ui.handleCloseRequest
import com.russhwolf.settings.SharedPreferencesSettings

class ActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val flag: Boolean,
) : () -> Any? {

    constructor(state: PullRefreshState, flag: Boolean, second: kotlin.jvm.internal.J_2, third: kotlin.jvm.internal.J_2) : this(1, state, second, third, flag)

    /**
     * Callback goes to second and text to third, the reverse of the parameter order, which is
     * where the kind 2 branch reads them.
     */
    constructor(state: MutableState<*>, text: String, callback: Function1<*, *>, flag: Boolean) : this(2, state, callback, text, flag)

    /**
     * Settings lands in first, callback in second and key in third, the layout the last branch
     * reads.
     */
    constructor(callback: Function1<*, *>, settings: SharedPreferencesSettings, key: String, flag: Boolean) : this(5, settings, callback, key, flag)

    override fun invoke(): Any? {
        // Any kind outside 0 to 4, not only 5, falls through to the last branch.
        return when (kind) {

            0 -> {
                val focus = first as FocusManager
                val cb = second as (String) -> Unit
                val text = third as String
                // With flag false this action does nothing and still returns Unit.
                if (flag) {
                    focus.clearFocus()
                    cb.invoke(text)
                }
                Unit
            }

            1 -> PullRefreshStateKt.a(first as PullRefreshState, flag, second as kotlin.jvm.internal.J_2, third as kotlin.jvm.internal.J_2)

            2 -> `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`.i(first as MutableState<*>, third as String, second as Function1<*, *>, flag)

            3 -> NavigationItemKt.p(flag, first as TextStyle, second as TextStyle, third as State<*>)

            4 -> {
                handleCloseRequest(flag, first as PaymentResultComponent, second as MutableState<Boolean>, third as MutableState<Boolean>)
                Unit
            }

            else -> SharedPreferencesSettings.m(second as Function1<*, *>, first as SharedPreferencesSettings, third as String, flag)
        }
    }
}
