/*
 * Renders NotLoadingIndicator in a small box inside a larger one, then checks that a pixel far
 * from the indicator stays fully transparent. That shows the indicator paints nothing outside its
 * own size.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.v2.runComposeUiTest
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class NotLoadingIndicatorPlainTest {

    @Test
    fun theIndicatorDrawsWithinItsOwnSize() = runComposeUiTest {
        setContent {
            Box(Modifier.size(200.dp), contentAlignment = Alignment.Center) {
                // Centring a 48 dp indicator in a 200 dp box leaves a 76 dp margin on each side.
                // Pixel (4, 4) lies in that margin at any ordinary density.
                NotLoadingIndicator(Modifier.size(48.dp))
            }
        }
        // Nothing is painted in the corner, far from the indicator.
        assertEquals(0f, onRoot().captureToImage().toPixelMap()[4, 4].alpha)
    }
}
