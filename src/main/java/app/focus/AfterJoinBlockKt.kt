/*
 * Lays out a full-width column where a weighted spacer pushes a single done button to the bottom;
 * pressing it clears focus and then hands the localized done label to onDone through a remembered
 * ClearFocusAction.
 */
package app.focus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp

import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText

import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.done

import org.jetbrains.compose.resources.stringResource

@Composable
fun AfterJoinBlock(modifier: Modifier, onDone: (String) -> Unit) {
  val focusManager = LocalFocusManager.current
  // Resolved once so the button text and the string sent to onDone are the same value.
  val done = stringResource(Res.string.done)

  Column(
    modifier = modifier
      .fillMaxWidth()
      .padding(horizontal = 0.dp, vertical = 16.dp),
    verticalArrangement = Arrangement.SpaceBetween,
    horizontalAlignment = Alignment.Start
  ) {
    // Weight 1 takes all leftover height, which keeps the button group at the bottom.
    Spacer(modifier = Modifier.weight(1f))

    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.spacedBy(12.dp),
      horizontalAlignment = Alignment.Start
    ) {
      // Keyed on every constructor input, so the button keeps the same onClick instance until one
      // of them changes.
      val action = remember(focusManager, onDone, done) {
        ClearFocusAction(focusManager, onDone, done, 0)
      }
      NotFilledButtonText(
        text = done,
        enabled = true,
        modifier = Modifier.fillMaxWidth(),
        onClick = action
      )
    }
  }
}
