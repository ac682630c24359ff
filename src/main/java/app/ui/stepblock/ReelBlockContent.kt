package app.ui.stepblock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import app.ui.focus.FocusTextAction
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import com.zalvazo.notapp.features.noting.domain.model.NotingHomeData
import com.zalvazo.notapp.features.noting.presentation.home.ui.centerCardContent
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.cancel
import org.jetbrains.compose.resources.stringResource

// Kind 0 is the AskReelBlock button column; any other kind is the noting home center card content.
class ReelBlockContent(
    val value: Any?,
    val enabled: Boolean,
    val extra: Any?,
    val onClick: (String) -> Unit,
    val callback: Function<*>,
    val kind: Int,
) {

    @Composable
    operator fun invoke(scope: Any) {
        // value, extra and callback are untyped, and each kind casts them to its own types. A
        // mismatch throws ClassCastException during composition.
        when (kind) {

            0 -> {
                val text = value as String
                val focus = extra as FocusManager
                // The function-type cast is unchecked because of erasure, so a wrong signature
                // fails only when cb is called.
                val cb = callback as (String) -> Unit
                Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
                    // ActionLambda kind 0 clears focus and then passes the text to onClick, but
                    // only while enabled is true.
                    NotFilledButtonText(text = text, enabled = enabled, modifier = Modifier.fillMaxWidth(), onClick = remember(enabled, focus, onClick, text) { ActionLambda(0, focus, onClick, text, enabled) })
                    val cancel = stringResource(Res.string.cancel)
                    // Cancel stays enabled even when the main button is disabled, and
                    // FocusTextAction receives the resolved cancel text.
                    NotOutlinedButtonText(text = cancel, enabled = true, modifier = Modifier.fillMaxWidth(), onClick = remember(focus, cb, cancel) { FocusTextAction(focus, cb, cancel, 3) })
                }
            }

            else -> {
                val data = value as NotingHomeData
                // In this kind, extra and callback are zero-argument callbacks, unlike the String
                // callback used by kind 0.
                val cb = extra as () -> Unit
                val cb2 = callback as () -> Unit
                centerCardContent(data, enabled, cb, onClick, cb2)
            }
        }
    }
}
