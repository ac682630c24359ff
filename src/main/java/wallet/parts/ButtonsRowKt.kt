/*
 * Lays out two equal-width buttons side by side: a filled one that calls onChargeClick and an
 * outlined one that calls onSellClick. Each label is an annotated string rebuilt from theme
 * typography on every composition. In both labels the token NTC uses the larger displaySmall
 * style, the words around it use labelLarge, and all text is in the app's green.
 */
package wallet.parts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme2.appColors
import com.zalvazo.notapp.core.presentation.ui.NotFilledButton
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButton

@Composable
fun ButtonsRow(modifier: Modifier, onChargeClick: () -> Unit, onSellClick: () -> Unit) {
    // Three spans in order: the label word with two trailing spaces, then NTC, then a space and a
    // lightning emoji.
    val fill = buildAnnotatedString {
        withStyle(
            style = MaterialTheme.typography.labelLarge.toSpanStyle().copy(color = MaterialTheme.appColors.green)
        ) {
            append("شارژ  ")
        }
        withStyle(
            style = MaterialTheme.typography.displaySmall.toSpanStyle().copy(color = MaterialTheme.appColors.green)
        ) {
            append("NTC")
        }
        withStyle(
            style = MaterialTheme.typography.labelLarge.toSpanStyle().copy(color = MaterialTheme.appColors.green)
        ) {
            append(" ⚡️")
        }
    }
    // Built the same way as the filled label, but with no emoji span at the end.
    val outline = buildAnnotatedString {
        withStyle(
            style = MaterialTheme.typography.labelLarge.toSpanStyle().copy(color = MaterialTheme.appColors.green)
        ) {
            append("فروش  ")
        }
        withStyle(
            style = MaterialTheme.typography.displaySmall.toSpanStyle().copy(color = MaterialTheme.appColors.green)
        ) {
            append("NTC")
        }
    }
    Row(
        modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        // weight(1f) on both buttons splits the width left after the 16dp spacer equally, so a
        // 360dp row gives each button 172dp.
        NotFilledButton(
            buttonText = fill, enabled = true, modifier = Modifier.weight(1f), onClick = onChargeClick,
            horizontalPadding = 0.dp, cornerRadius = 8.dp
        )
        Spacer(modifier = Modifier.width(16.dp))
        NotOutlinedButton(
            buttonText = outline, enabled = true, modifier = Modifier.weight(1f), onClick = onSellClick,
            horizontalPadding = 0.dp, cornerRadius = 8.dp
        )
    }
}
