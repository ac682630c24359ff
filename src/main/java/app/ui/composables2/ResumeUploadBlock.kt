/*
 * Fills the space it is given and pins a full-width column of two buttons to its bottom edge,
 * spaced 12dp apart. The filled button calls onSend and the outlined button calls onStartOver. The
 * outlined button is wrapped in AnimatedVisibility with visible set to true, so it slides and
 * fades in when it is first composed.
 */
package app.ui.composables2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText

@Composable
fun ResumeUploadBlock(
    modifier: Modifier,
    onStartOver: () -> Unit,
    onSend: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The Column's own align to BottomCenter overrides the Box's TopStart content alignment,
        // so the buttons sit at the bottom of the area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(alignment = Alignment.BottomCenter),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            NotFilledButtonText(
                text = "\u0627\u062f\u0627\u0645\u0647 \u0622\u067e\u0644\u0648\u062f",
                enabled = true,
                modifier = Modifier.fillMaxWidth(),
                onClick = onSend,
            )

            AnimatedVisibility(
                visible = true,
                enter = slideInVertically(
                    initialOffsetY = remember {
                        { fullHeight: Int -> fullHeight * 3 }
                    },
                ) + fadeIn(),
                exit = fadeOut(),
                content = {
                    NotOutlinedButtonText("شروع مجدد", true, Modifier.fillMaxWidth(), onStartOver)
                },
            )
        }
    }
}
