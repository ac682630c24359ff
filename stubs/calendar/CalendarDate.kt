// Stand-in for the Solar Hijri (Persian) calendar library the app imports as `calendar` (not served
// here): a day of that calendar, its month names and leap years, and its conversion from and to
// kotlinx-datetime dates. Leap years follow the 33-year arithmetic cycle, which agrees with the
// astronomical calendar for the years the app shows (from 1370 on, past 1470).
package calendar

import calendar.config.CalendarConfig
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.daysUntil
import kotlinx.datetime.plus
import kotlin.math.floor

class CalendarDate(val year: Int, val month: Int, val day: Int) {

    /** The Gregorian date of this day. */
    fun toLocalDate(): LocalDate =
        ANCHOR.plus(newYearOffset(year) + dayOfYear(year, month) + day - 1, DateTimeUnit.DAY)

    companion object {
        /** The twelve month names, Farvardin first. */
        val months: List<String> = listOf(
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند",
        )

        /** 1 Farvardin 1403 fell on 20 March 2024. */
        private const val ANCHOR_YEAR = 1403
        private val ANCHOR = LocalDate(2024, 3, 20)
        private val LEAP_REMAINDERS = setOf(1, 5, 9, 13, 17, 22, 26, 30)

        /** A leap year's Esfand has 30 days instead of 29. */
        fun isLeapYear(year: Int): Boolean = Math.floorMod(year, 33) in LEAP_REMAINDERS

        /** Days of a month: 31 in the first six, 30 in the next five, 29 or 30 in Esfand. */
        fun monthLength(year: Int, month: Int): Int = when {
            month <= 6 -> 31
            month <= 11 -> 30
            isLeapYear(year) -> 30
            else -> 29
        }

        /** The day of a Gregorian date and time, in the Solar Hijri calendar. */
        fun fromDateTime(dateTime: LocalDateTime, config: CalendarConfig): CalendarDate {
            val offset = ANCHOR.daysUntil(dateTime.date)
            var year = ANCHOR_YEAR + floor(offset / 365.2422).toInt()
            while (offset < newYearOffset(year)) year--
            while (offset >= newYearOffset(year + 1)) year++
            var rest = offset - newYearOffset(year)
            var month = 1
            while (rest >= monthLength(year, month)) {
                rest -= monthLength(year, month)
                month++
            }
            return CalendarDate(year, month, rest + 1)
        }

        /** Days from the anchor to 1 Farvardin of [year]. */
        private fun newYearOffset(year: Int): Int {
            var days = 0
            for (y in ANCHOR_YEAR until year) days += yearLength(y)
            for (y in year until ANCHOR_YEAR) days -= yearLength(y)
            return days
        }

        private fun yearLength(year: Int) = if (isLeapYear(year)) 366 else 365

        /** Days in the year before the first of [month]. */
        private fun dayOfYear(year: Int, month: Int): Int = (1 until month).sumOf { monthLength(year, it) }
    }
}
