/*
 * Calls the picker's date helpers directly on PickerState objects with preset text. runBlocking
 * serves the suspend calls, and a plain MutableState receives the day count, so no composition is
 * needed.
 */
package com.zalvazo.notapp.core.presentation.ui.birthdayinput

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The birthday picker's date rules: days per Solar Hijri month, the reported date, the day reset. */
class BirthdayRulesPlainTest {
    /**
     * A picker state whose text is already set, standing for the wheel's current selection.
     */
    private fun picker(text: String) = PickerState().also { it.text.value = text }

    /**
     * Passes a year picker and a month picker to updateDayRange and returns what it wrote into
     * max. Since max starts at 0, a result of 0 means nothing was written.
     */
    private fun daysIn(year: String, month: String): Int = runBlocking {
        val max = mutableStateOf(0)
        updateDayRange(picker(year), picker(month), max)
        max.value
    }

    @Test
    fun monthLengthsFollowTheSolarHijriCalendar() {
        assertEquals(31, daysIn("1402", "شهریور"))
        assertEquals(30, daysIn("1402", "مهر"))
        assertEquals(29, daysIn("1402", "اسفند"))
        assertEquals(30, daysIn("1403", "اسفند")) // a leap year
        assertEquals(0, daysIn("", "مهر")) // nothing to go by: left as it was
    }

    @Test
    fun aCompleteDateIsReportedAsUtcSecondsAndText() = runBlocking {
        val reported = mutableListOf<Pair<Long?, String>>()
        // 1 Farvardin 1403 is 20 March 2024, 1 Mehr 1370 is 23 September 1991
        updateDate(picker("1403"), picker("فروردین"), picker("1")) { s, t -> reported += s to t }
        // The month may also be given as its number rather than its name.
        updateDate(picker("1370"), picker("7"), picker("1")) { s, t -> reported += s to t }
        updateDate(picker("1403"), picker("فروردین"), picker("")) { s, t -> reported += s to t }
        assertEquals(1710892800L to "1 فروردین 1403", reported[0])
        assertEquals(685584000L, reported[1].first)
        // An empty day gives null seconds and an empty text.
        assertEquals(null to "", reported[2])
    }

    @Test
    fun aDayTheMonthLacksGoesBackToTheFirst() = runBlocking {
        val day = picker("30")
        // Day 30 is not among 1 to 29, so it is reset to "1".
        resetDay(day, (1..29).map { it.toString() })
        assertEquals("1", day.getText())
        val empty = picker("")
        // An empty day stays empty even though it is not in the list.
        resetDay(empty, listOf("1"))
        assertEquals("", empty.getText())
    }
}
