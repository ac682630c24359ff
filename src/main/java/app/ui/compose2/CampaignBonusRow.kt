package app.ui.compose2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import app.campaign.model2.CampaignSlotBonus
import app.theme2.appColors
import formatting.formatCompact
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.bonus_is
import org.jetbrains.compose.resources.stringResource

/**
 * Draws the bonus label, a spacer, then the bonus description or the fixed-payment text, all in one
 * vertically centred row. A null slotBonus, or one with both coin and view null, takes the
 * fixed-payment branch. (The body of `CampaignBonusRowKt.java`.)
 */
@Composable
fun CampaignBonusRow(slotBonus: CampaignSlotBonus?, highlighted: Boolean) {
    // True when either count is present, so a bonus with only view or only coin still gets the
    // descriptive text.
    val hasBonus = slotBonus?.coin != null || slotBonus?.view != null
    // Highlighted rows use onSurface for the whole text and other rows the extended subtle colour.
    // On the coin number, the accent span overrides either.
    val textColor = if (highlighted) MaterialTheme.colorScheme.onSurface else MaterialTheme.appColors.subtle
    val accent = MaterialTheme.appColors.accent
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            stringResource(Res.string.bonus_is),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.labelSmall
        )
        Spacer(Modifier.width(8.dp))
        if (hasBonus) {
            val text = buildAnnotatedString {
                append("به ازای هر ")
                slotBonus?.view?.let { view ->
                    append(view.formatCompact())
                    append(" ویو")
                }
                // The separator appears only when both counts exist.
                if (slotBonus?.view != null && slotBonus.coin != null) append("، ")
                slotBonus?.coin?.let { coin ->
                    // The accent span covers only the coin number and its "+", a plain decimal:
                    // 1500 becomes "1500+".
                    if (highlighted) pushStyle(SpanStyle(color = accent))
                    append("$coin+")
                    if (highlighted) pop()
                    append(" ")
                    append("نات کوین")
                }
            }
            Text(text, color = textColor, style = MaterialTheme.typography.labelSmall)
        } else {
            Text("فقط پرداختی ثابت دارد", color = textColor, style = MaterialTheme.typography.labelSmall)
        }
    }
}
