/*
 * Draws one row of follower-count labels, one equal-width column for each entry of levels, in
 * reverse list order. A label fades when currentLevel is below that entry's followerThreshold().
 * The last list entry appears in the leftmost column and gets a "> " prefix.
 */
package com.zalvazo.notapp.core.presentation.ui.level

import formatting.formatCompact
import profilemodel.AccountInfo
import app.theme2.appColors
import leveling.followerThreshold
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun FollowersRow(currentLevel: Int, levels: List<AccountInfo>, modifier: Modifier) {
    // The reversal below puts this last entry in the first column. It is null only when levels is
    // empty, and then the row has no columns.
    val selected = levels.lastOrNull()
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // asReversed gives a reversed view, not a copy. Each column gets weight 1f, so the
            // width is split evenly, and the label is aligned to the column's end.
            levels.asReversed().forEach { acc ->
                // Levels not reached yet are drawn faded
                val locked = currentLevel < acc.followerThreshold()
                val colorIcon =
                    MaterialTheme.appColors.followersLabel
                // A level equal to currentLevel counts as reached and keeps full alpha.
                val color = if (locked) colorIcon.copy(alpha = 0.45f) else colorIcon
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // Entries are compared with equals, so any entry equal to the last one also
                    // gets the "> " form. Both branches show "-" when minFollowers is null.
                    if(acc != selected) {
                        Text(
                            text = acc.minFollowers?.formatCompact() ?: "-",
                            color = color,
                            style = MaterialTheme.typography.labelSmall
                        )
                    } else {
                        Text(text = "> ${selected?.minFollowers?.formatCompact() ?: "-"}",
                            color = color,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
        }
    }
}
