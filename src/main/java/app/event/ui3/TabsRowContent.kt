/*
 * Draws the tab row indicator for the given tab positions and selected index. The variant picks
 * between the PurplePillIndicator in this package and the identically named one from the campaign
 * feature.
 */
package app.event.ui3

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.zalvazo.notapp.features.campaign.presentation.ui.parts.PurplePillIndicator as CampaignTabIndicator

internal class TabsRowContent(
    private val selectedIndex: Int,
    // 0 = event tabs, anything else = campaign tabs
    private val variant: Int,
    private val accent: Color,
) : @Composable (List<TabPosition>) -> Unit {
    @Composable
    override fun invoke(tabs: List<TabPosition>) {
        when (variant) {
            // Color.value is a packed ULong, and toLong keeps the same bits for the Long
            // parameter.
            0 -> PurplePillIndicator(tabs, selectedIndex, accent.value.toLong())
            else -> CampaignTabIndicator(tabs, selectedIndex, accent)
        }
    }
}
