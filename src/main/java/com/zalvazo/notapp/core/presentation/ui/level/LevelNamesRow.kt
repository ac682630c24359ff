/*
 * Draws level titles in equal-width columns, one for each entry of levels in reverse list order. A
 * title fades when its followerThreshold() is above currentLevel.
 */
package com.zalvazo.notapp.core.presentation.ui.level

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
fun LevelNamesRow(currentLevel: Int, levels: List<AccountInfo>, modifier: Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The reversal and weight 1f match the follower row, so a title lands in the same column
        // position as its count when both rows get the same list and width.
        levels.asReversed().forEach { acc ->
            // Levels not reached yet are drawn faded
            val locked = currentLevel < acc.followerThreshold()
            val colorIcon =
                MaterialTheme.appColors.levelNameLabel
            // A level equal to currentLevel is treated as reached and drawn at full alpha.
            val color = if (locked) colorIcon.copy(alpha = 0.45f) else colorIcon
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = acc.title ?: "—",
                    color = color,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}
