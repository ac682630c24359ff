/*
 * Mounts each input composable on its own and drives it through its set-text semantics action. It
 * records what the composable passes to its change callback, so each assertion reads the filtered
 * value rather than the typed one. The two birthdate tests instead wait until the picker reports a
 * date.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.v2.runComposeUiTest
import app.compose.lambda.BirthdateBlock
import com.zalvazo.notapp.core.presentation.ui.birthdayinput.NotBirthdatePicker
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.try_again
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import org.junit.Assert.assertEquals
import org.junit.Test

/** What the phone, OTP, validated text and birthdate fields let through to their callers. */
@OptIn(ExperimentalTestApi::class)
class FieldInputRulesPlainTest {

    @Test
    fun thePhoneFieldKeepsDigitsUpToItsLength() = runComposeUiTest {
        val reported = mutableListOf<String>()
        setContent {
            NotPhoneOutlinedTextField(
                value = "", modifier = Modifier, onValueChange = { reported += it }, label = "phone",
                isError = false, maxLength = 11, onFocusChanges = {}, onAction = {},
            )
        }
        // The input holds 13 digits: 0912345678901. Letters, dashes and spaces are dropped, and
        // maxLength 11 cuts the digits to 09123456789.
        onNode(hasSetTextAction()).performTextInput("09a12-345 678901")
        assertEquals("09123456789", reported.last())
    }

    @Test
    fun theOtpFieldTakesTheLastFiveDigitsAndDropsOtherKeys() = runComposeUiTest {
        val reported = mutableListOf<String>()
        // The field is fed its own reported value back, so each replacement starts from what the
        // field last accepted.
        var code by mutableStateOf("")
        setContent {
            OtpTextField(value = code, modifier = Modifier, enabled = true, onFocusChanged = {}, onTextChange = { reported += it; code = it })
        }
        val field = onNode(hasSetTextAction())
        // The edit "12a" holds a non-digit, and nothing at all is reported for it.
        field.performTextReplacement("12a")
        assertEquals(emptyList<String>(), reported)
        // The digits of "1-23456" are 123456, six of them; only the last five, 23456, are
        // reported.
        field.performTextReplacement("1-23456")
        assertEquals(listOf("23456"), reported)
        // The code can be wiped out, down to its last digit.
        field.performTextClearance()
        // Clearing reports an empty string, so the code can be emptied completely.
        assertEquals(listOf("23456", ""), reported)
    }

    @Test
    fun theBirthdatePickerReportsTheDateItShows() = runComposeUiTest {
        val reported = mutableListOf<Long?>()
        // The callback gets nullable epoch seconds and a text. The test only waits for non-null
        // seconds, which shows the picker reports its starting date without any input.
        setContent { NotBirthdatePicker(Modifier) { epochSeconds, _ -> reported += epochSeconds } }
        waitUntil { reported.lastOrNull() != null }
    }

    @Test
    fun theBirthdatePickerStartsAtTheDateChosenBefore() = runComposeUiTest {
        val reported = mutableListOf<Long?>()
        // 15 Mehr 1402 at midnight UTC, as the picker reports its dates.
        val chosen = LocalDate(2023, 10, 7).atStartOfDayIn(TimeZone.UTC).epochSeconds
        setContent {
            BirthdateBlock(value = chosen, enabled = true, onChanged = { epochSeconds, _ -> reported += epochSeconds },
                onSubmit = {}, onSecondary = {}, modifier = Modifier.fillMaxSize())
        }
        // Waits up to five seconds for the block to report exactly the seconds it was given, which
        // shows the picker opened on that date.
        waitUntil(timeoutMillis = 5_000) { reported.lastOrNull() == chosen }
    }

    @Test
    fun theValidatedFieldReportsNoEditPastMaxLengthAndListsItsChecks() = runComposeUiTest {
        val reported = mutableListOf<String>()
        setContent {
            NotOutlinedTextFieldWithValidators(
                value = "", checks = listOf(TextFieldValidatorItemModel(Res.string.try_again, false)),
                onValueChange = { reported += it }, label = "name", isError = false, maxLength = 4, readOnly = false,
            )
        }
        val field = onNode(hasSetTextAction())
        // "abcde" has five characters, past maxLength 4, so nothing is reported for it; "abcd"
        // fits and is the only value reported.
        field.performTextReplacement("abcde")
        field.performTextReplacement("abcd")
        assertEquals(listOf("abcd"), reported)
        // Polls until some node's text contains the check's text, instead of asserting on the
        // first frame.
        waitUntil { onAllNodesWithText("Try again", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
