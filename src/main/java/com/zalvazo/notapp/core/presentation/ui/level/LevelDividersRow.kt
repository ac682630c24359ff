/*
 * Draws vertical 1dp lines between level columns, using the same reversed order and equal column
 * weights as the follower and name rows. Every column except the first draws a line on its left
 * edge. The line is reachedDivider when currentLevel has reached the followerThreshold() of the
 * column to its left, and primary otherwise, so the colour switches where progress ends.
 */
package com.zalvazo.notapp.core.presentation.ui.level

import profilemodel.AccountInfo
import app.theme2.appColors
import leveling.followerThreshold
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LevelDividersRow(levels: List<AccountInfo>, currentLevel: Int, modifier: Modifier) {
    Row(
        modifier = modifier
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        val colorDivider = MaterialTheme.appColors.reachedDivider
        val primary = MaterialTheme.colorScheme.primary
        val reversedLevels = levels.asReversed()
        // Three levels give three columns and two lines. A single level gives one column and no
        // line, and an empty list draws nothing.
        reversedLevels.forEachIndexed { index, acc ->
            val divider = index > 0

            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                if (divider) {
                    // index is at least 1 inside this branch, so index - 1 always points into
                    // reversedLevels.
                    val prev = reversedLevels[index - 1]
                    // The line colour follows the column on its left. With currentLevel 2, a
                    // level-2 neighbour gives reachedDivider and a level-3 neighbour gives
                    // primary.
                    val prevCompleted = currentLevel >= prev.followerThreshold()

                    val color = if (prevCompleted) {
                        colorDivider
                    } else {
                        primary
                    }

                    // The line fills the column's height. Because the Row is padded by 4.dp on
                    // every side before the width is split, the columns are slightly narrower than
                    // the row's full width.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .width(1.dp)
                            .fillMaxHeight()
                            .background(color)
                    )
                }
            }
        }
    }
}
