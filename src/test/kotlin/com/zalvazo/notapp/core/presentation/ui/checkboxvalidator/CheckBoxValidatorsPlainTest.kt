/*
 * Renders NotCheckBoxWithValidators with a list of ConditionText held in snapshot state. It taps
 * near the left edge of the condition text and records which onClick lambdas ran. The list is then
 * swapped for a non-clickable condition to check that its lambda stays silent.
 */
package com.zalvazo.notapp.core.presentation.ui.checkboxvalidator

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.v2.runComposeUiTest
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.buy
import not.composeapp.generated.resources.try_again
import org.junit.Assert.assertEquals
import org.junit.Test

/** A tap on a clickable condition's text runs its action; a tap on plain condition text runs none. */
@OptIn(ExperimentalTestApi::class)
class CheckBoxValidatorsPlainTest {

    @Test
    fun onlyClickableConditionsAnswerATap() = runComposeUiTest {
        val taps = mutableListOf<String>()
        // Held in state, so replacing the list recomposes the view with the new condition.
        var conditions by mutableStateOf(
            listOf(ConditionText(Res.string.try_again, isClickable = true, onClick = { taps += "link" }))
        )
        setContent { NotCheckBoxWithValidators(list = conditions, checked = false, onCheckedChange = {}) }
        // Polls until the resource text appears before tapping it.
        waitUntil { onAllNodesWithText("Try again", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // Taps 4 px inside the node's left edge at half its height.
        onNodeWithText("Try again", substring = true).performTouchInput { click(centerLeft + Offset(4f, 0f)) }
        assertEquals(listOf("link"), taps)

        conditions = listOf(ConditionText(Res.string.buy, isClickable = false, onClick = { taps += "plain" }))
        waitUntil { onAllNodesWithText("Buy", substring = true).fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText("Buy", substring = true).performTouchInput { click(centerLeft + Offset(4f, 0f)) }
        // The plain condition's lambda did not run, and taps still holds only the earlier entry.
        assertEquals(listOf("link"), taps)
    }
}
