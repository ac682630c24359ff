/*
 * Draws a 2 dp horizontal neon divider by stacking four layers in one Box: a bottom glow, a solid
 * fill, a neon border and a centred 1 dp highlight line. The neon color comes from the app theme,
 * and every layer shares the same shape so the ends stay capsule-shaped.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.modifier.neonBorder
import app.ui.modifier.neonBottomGlow
import app.theme2.appColors

@Composable
fun NotNeonLine(
    modifier: Modifier = Modifier
) {
    val colors = MaterialTheme.appColors
    val neon = colors.neon

    // The 50 is a percentage of the smaller side, so both ends of the 2 dp line become fully
    // rounded.
    val shape = RoundedCornerShape(50)


    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Children of a Box draw in declaration order, so the glow sits lowest and the highlight
        // line ends up on top. matchParentSize keeps the first three layers exactly as large as
        // this 2 dp Box without affecting its measured size.
        Box(modifier = Modifier.fillMaxWidth().height(2.dp)) {

            // 1) Outer glow
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .neonBottomGlow(6.dp, neon, null, shape, 2.dp)
            )

            // 2) Fill under the border
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(neon, shape)
            )

            // 3) Neon border
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .neonBorder(6.dp, neon, null, shape)
            )

            // 4) A thin highlight line
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(MaterialTheme.colorScheme.onBackground, shape)
            )
        }
    }
}
