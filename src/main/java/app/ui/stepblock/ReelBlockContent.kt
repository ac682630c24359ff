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
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import com.zalvazo.notapp.features.noting.domain.model.NotingHomeData
import com.zalvazo.notapp.features.noting.presentation.home.ui.NotingCenterCardContent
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
                    // The click clears focus and then passes the text to onClick, but only while
                    // enabled is true.
                    NotFilledButtonText(text = text, enabled = enabled, modifier = Modifier.fillMaxWidth(), onClick = remember(enabled, focus, onClick, text) {
                        { if (enabled) { focus.clearFocus(); onClick(text) } }
                    })
                    val cancel = stringResource(Res.string.cancel)
                    // Cancel stays enabled even when the main button is disabled; it clears focus
                    // and passes the resolved cancel text on.
                    NotOutlinedButtonText(text = cancel, enabled = true, modifier = Modifier.fillMaxWidth(), onClick = remember(focus, cb, cancel) {
                        { focus.clearFocus(); cb(cancel) }
                    })
                }
            }

            else -> {
                val data = value as NotingHomeData
                // In this kind, extra and callback are zero-argument callbacks, and onClick takes
                // the buy-NTC shortage rather than kind 0's text.
                val cb = extra as () -> Unit
                val cb2 = callback as () -> Unit
                NotingCenterCardContent(data, enabled, cb, onClick as (Int?) -> Unit, cb2)
            }
        }
    }
}
