package app.ui.modifier

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.appColors

/**
 * The bot bubble's outline, the counterpart of [userBubbleStroke]: a thin half-transparent accent
 * line along the bubble's shape, whose top-end corner is square.
 */
@Composable
fun Modifier.bubbleStyle(): Modifier =
    border(1.dp, MaterialTheme.appColors.accent.copy(alpha = 0.5f), RoundedCornerShape(24.dp, 0.dp, 24.dp, 24.dp))
