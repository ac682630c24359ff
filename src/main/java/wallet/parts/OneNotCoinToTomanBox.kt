/*
 * Shows a one-line conversion label inside a full-width box with 8dp rounded corners and a thin
 * border. The label is an icon, an 8dp gap, then text that joins fixed wording, " = ", the amount
 * and a unit word. The row takes only its content's width and is centered in the box. The text
 * never wraps and is cut with an ellipsis when it does not fit.
 */
package wallet.parts

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.appColors
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.message_question
import org.jetbrains.compose.resources.painterResource

@Composable
fun OneNotCoinToTomanBox(
    modifier: Modifier,
    amount: Double,
    strokeWidth: Dp = 0.5.dp,
    color: Color = MaterialTheme.appColors.border,
    secondaryColor: Color = MaterialTheme.colorScheme.onBackground.copy(0.75f)
) {

    // Clip and border use the same 8dp RoundedCornerShape, so the clipped content and the drawn
    // outline share one corner curve.
    Box(
        modifier
            .clip(RoundedCornerShape(8.dp))
            .border(strokeWidth, color, RoundedCornerShape(8.dp)).fillMaxWidth()
    ) {
        // With zero horizontal padding and wrapContentWidth, the Row is exactly as wide as the
        // icon, gap and text. align(Alignment.Center) can then center that group in the full-width
        // box.
        Row(
            modifier = Modifier
                .padding(vertical = 8.dp, horizontal = 0.dp)
                .align(Alignment.Center)
                .wrapContentWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A null content description makes the icon decorative, so accessibility services
            // announce only the text.
            Image(
                painterResource(Res.drawable.message_question), null
            )
            Spacer(Modifier.width(8.dp))

            // toInt() truncates toward zero and adds no grouping separators, so 58500.75 shows as
            // "58500". Following Kotlin's rules, NaN becomes 0 and values beyond Int range clamp
            // to Int.MAX_VALUE or Int.MIN_VALUE.
            Text(
                "۱ نات کوین" + " = " + "${amount.toInt()}" + "  " + "تومان",
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelMedium,
                color = secondaryColor,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}
