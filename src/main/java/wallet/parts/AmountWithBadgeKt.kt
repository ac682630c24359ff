/*
 * Shows a signed amount in green beside a 24dp icon, with both vertically centred in one row. The
 * sign follows the digits, and the icon has no content description, so accessibility services
 * treat it as decorative.
 */
package wallet.parts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import app.theme2.appColors
import kotlin.math.abs

@Composable
fun AmountWithBadge(
    amount: Int, icon: DrawableResource, modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The sign goes after the magnitude and uses the Unicode minus rather than a hyphen, so -5
        // gives "5−" and 3 gives "3+". Zero falls into the non-negative branch and shows as "0+".
        val txt = if (amount < 0) abs(amount).toString() + "−" else amount.toString() + "+"
        Text(
            text = txt,
            color = MaterialTheme.appColors.green,
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Start,
        )
        // The row does not stretch, so its width is the text width plus this 24dp gap and the 24dp
        // icon.
        Spacer(modifier = Modifier.width(24.dp))
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
    }
}
