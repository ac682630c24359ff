package app.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color

/** Lightens what [modifier] draws by [level] steps (a white wash of 4% a step). */
fun highlightModifier(modifier: Modifier, level: Int): Modifier =
    modifier.drawWithContent {
        drawContent()
        drawRect(Color.White.copy(alpha = (0.04f * level).coerceIn(0f, 1f)))
    }
