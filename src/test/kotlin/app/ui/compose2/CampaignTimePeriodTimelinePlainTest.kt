/*
 * Renders DotLabel in a Row and expects the time as HH:mm in the JVM's default zone. The expected
 * text is computed the same way, so the test passes on a machine in any zone, and only if DotLabel
 * also formats in that default zone.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Row
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.v2.runComposeUiTest
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.Test

/** The labels under a campaign's timeline dots. */
@OptIn(ExperimentalTestApi::class)
class CampaignTimePeriodTimelinePlainTest {

    @Test
    fun aDotLabelShowsTheTimeUnderItsDate() = runComposeUiTest {
        val timestampSeconds = 1_696_676_400L
        setContent { Row { DotLabel(timestampSeconds) } }
        val time = DateTimeFormatter.ofPattern("HH:mm").format(Instant.ofEpochSecond(timestampSeconds).atZone(ZoneId.systemDefault()))
        onNodeWithText(time).assertExists()
    }
}
