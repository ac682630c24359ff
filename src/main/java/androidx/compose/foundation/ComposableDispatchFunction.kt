/*
 * Packs a Boolean and up to three captured values into one Invoke3 object. Its invoke receives a
 * Modifier, a Composer and an Int, and the integer kind fixed at construction decides where they
 * go: one of three short-named helpers, or an inline column holding one full-width button. Every
 * branch casts the untyped fields to the types its target expects, so kind and field contents must
 * be chosen together. A mismatch fails with ClassCastException only when invoke runs, not when the
 * object is built.
 */
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.a
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.b
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import app.functions2.Invoke0
import app.functions2.Invoke3
import app.login.stepblock.ClearFocusAction
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.name_submit
import org.jetbrains.compose.resources.stringResource

/** Three-argument composable body chosen by [kind]; [flag] is the captured enabled/state flag. */
class ComposableDispatchFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val flag: Boolean,
) : Invoke3 {
    /**
     * Reorders the parameters and forwards them to the primary constructor, typing third as
     * Invoke0; that fits kinds 0, 1 and the default branch, but not kind 2, which casts third to
     * MutableInteractionSource.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, third: Invoke0, kind: Int) :
        this(kind, first, second, third, flag)

    /**
     * arg1 is the modifier, arg2 the Composer and arg3 an Int; kinds 0 to 2 pass them on in that
     * order as the last three arguments, while the default branch leaves them unused and builds
     * its own Modifier.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        when (kind) {
            // Kind 0 places flag before the String, while kind 1 places the ToggleableState first,
            // so the argument order differs from helper to helper.
            0 -> return b(
                flag,
                first as String,
                second as Role?,
                third as Invoke0,
                arg1 as Modifier,
                arg2 as Composer,
                arg3 as Int)
            1 -> return a(
                first as ToggleableState,
                flag,
                second as Role?,
                third as Invoke0,
                arg1 as Modifier,
                arg2 as Composer,
                arg3 as Int)
            // Kind 2 is the only branch where third must be a MutableInteractionSource and where
            // arg1 is allowed to be null.
            2 -> return b(
                first as TextFieldScrollerPosition,
                flag,
                second as OverscrollEffect?,
                third as MutableInteractionSource,
                arg1 as Modifier?,
                arg2 as Composer,
                arg3 as Int)
            else -> {
                // Every kind other than 0, 1 or 2 ends up here, for example 3 or -1, and lays out
                // a full-width column with 12 dp between its children.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start) {
                        // The label comes from the name_submit resource, and flag both enables the
                        // button and serves as the first remember key for its click handler.
                        NotFilledButtonText(
                            text = stringResource(Res.string.name_submit),
                            enabled = flag,
                            modifier = Modifier.fillMaxWidth(),
                            onClick =
                                remember(
                                    flag,
                                    first as SoftwareKeyboardController?,
                                    second as FocusManager,
                                    third as Invoke0) {
                                        // The ClearFocusAction is rebuilt only when flag, the
                                        // keyboard controller, the focus manager or the callback
                                        // changes, so recompositions with the same four keys reuse
                                        // one handler instance.
                                        ClearFocusAction(
                                            flag,
                                            first as SoftwareKeyboardController?,
                                            second as FocusManager,
                                            third as Invoke0,
                                            1,
                                        )
                                    })
                    }
                // The column emits UI rather than producing a value, so this branch returns Unit.
                return Unit
            }
        }
    }
}
