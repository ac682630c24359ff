/*
 * A function from a size to a fixed solid-color Brush; the size argument is ignored.
 */
package dalvelor

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class SolidColorProvider(private val color: Long) : (Float) -> Brush {
    override fun invoke(size: Float): Brush {
        // The Long's bits are read as Compose's packed ULong color value.
        return SolidColor(Color(color.toULong()))
    }
}
