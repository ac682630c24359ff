/*
 * Draws the message step of a ticket: a multi-line text field on top and, held at the bottom by a
 * spacer, a send button and a button to return to category choice. The caller owns the text:
 * message comes in and each edit goes out through onMessageChanged, so the field shows new text
 * only after the caller passes it back. Both buttons drop keyboard focus before calling out.
 */
package app.tickets

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotMultiLineTextField
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.tickets_change_category
import not.composeapp.generated.resources.tickets_message_placeholder
import not.composeapp.generated.resources.tickets_send
import org.jetbrains.compose.resources.stringResource

@Composable
fun renderSendTicket(
    message: String,
    enabled: Boolean,
    onMessageChanged: (String) -> Unit,
    onSend: () -> Unit,
    onChangeCategory: (String) -> Unit,
    modifier: Modifier
) {
    // Read here so both click handlers can take focus away from the text field.
    val focusManager = LocalFocusManager.current

    val sendText = stringResource(Res.string.tickets_send)
    val changeCategoryText = stringResource(Res.string.tickets_change_category)

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // animateContentSize animates this block's height as its content changes size.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            NotMultiLineTextField(
                value = message,
                modifier = Modifier.fillMaxWidth(),
                onValueChange = onMessageChanged,
                placeholder = stringResource(Res.string.tickets_message_placeholder),
                true
            )
        }

        // Fills the outer column's leftover height so the buttons sit at its bottom when that
        // column's height is bounded.
        Spacer(modifier = Modifier.weight(1f))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            NotFilledButtonText(
                text = sendText,
                enabled = enabled,
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    if (enabled) {
                        // Focus leaves the field before onSend is called; the send runs only while
                        // enabled is true, checked again at click time.
                        focusManager.clearFocus()
                        onSend()
                    }
                }
            )

            // Always enabled; after clearing focus it passes its own localized label to
            // onChangeCategory.
            NotOutlinedButtonText(
                text = changeCategoryText,
                enabled = true,
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    focusManager.clearFocus()
                    onChangeCategory(changeCategoryText)
                }
            )
        }

    }
}
