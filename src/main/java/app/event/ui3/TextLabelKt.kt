/*
 * Draws either a thin full-width colored line or a formatted amount, chosen by kind. An instance
 * is built with its value and kind and then called as a composable through invoke, as EventTabsRow
 * does for its divider.
 */
package app.event.ui3

import format.formatAmount
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.appColors

// Kinds 0 and 1 draw a tab row divider in the packed color [value]; other kinds show [value] as formatted text.
class TextLabelKt(
    private val value: Long,
    private val kind: Int
) {

    /**
     * The operator form lets an instance be called like a function inside composition, for example
     * TextLabelKt(color, 0)().
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            // value is read as a Compose Color's packed ULong bits, so the 1.5 dp line takes
            // whatever color those bits encode.
            0 -> {
                // tab row divider
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(1.5.dp)
                            .background(Color(value.toULong()))
                )
            }
            1 -> {
                // same as 0
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(1.5.dp)
                            .background(Color(value.toULong()))
                )
            }
            else -> {
                // formatted amount text
                val themeColors = MaterialTheme.appColors
                // The text takes the app theme's textColor, not value, so for these kinds value is
                // only the number passed to formatAmount.
                val contentTint = themeColors.textColor

                Text(
                    text = formatAmount(value),
                    color = contentTint,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
