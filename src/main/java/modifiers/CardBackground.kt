package modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A card's rounded fill in the theme's surface colour. */
@Composable
fun Modifier.cardBackground(cornerRadius: Dp): Modifier =
    background(MaterialTheme.colorScheme.surface, RoundedCornerShape(cornerRadius))
