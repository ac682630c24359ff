/*
 * Renders text, a heading, text, a list and text, then reads each piece's top edge in the root.
 * The list equals its sorted copy only when every piece sits at or below the one before it, so any
 * reordering fails the test.
 */
package app.ui.compose2

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.v2.runComposeUiTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** A campaign's description and rules, drawn from their HTML in the order written. */
@OptIn(ExperimentalTestApi::class)
class HtmlTextBlockPlainTest {

    @Test
    fun textBeforeAHeadingOrAListStaysAboveIt() = runComposeUiTest {
        setContent { HtmlTextBlock("Intro<h2>Rules</h2>Middle<ul><li>one</li></ul>Outro") }
        val tops = listOf("Intro", "Rules", "Middle", "one", "Outro").map { onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
        assertEquals(tops.sorted(), tops)
    }
}
