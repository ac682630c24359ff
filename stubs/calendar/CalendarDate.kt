// Stand-in for the Solar Hijri (Persian) calendar library the app imports as `calendar` (not served
// here): a day of that calendar, its month names and leap years, and its conversion from and to
// kotlinx-datetime dates, handed on to ICU4J's PersianCalendar.
package calendar

import calendar.config.CalendarConfig
import com.ibm.icu.util.Calendar
import com.ibm.icu.util.PersianCalendar
import com.ibm.icu.util.TimeZone
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

class CalendarDate(val year: Int, val month: Int, val day: Int) {

    /** The Gregorian date of this day. */
    fun toLocalDate(): LocalDate {
        val days = Math.floorDiv(persian(year, month, day).timeInMillis, MILLIS_PER_DAY)
        return LocalDate.fromEpochDays(days.toInt())
    }

    companion object {
        /** The twelve month names, Farvardin first. */
        val months: List<String> = listOf(
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند",
        )

        private const val MILLIS_PER_DAY = 86_400_000L

        private fun persian(year: Int, month: Int, day: Int) =
            PersianCalendar(TimeZone.GMT_ZONE).apply {
                clear()
                set(year, month - 1, day)
            }

        /** A leap year's Esfand has 30 days instead of 29. */
        fun isLeapYear(year: Int): Boolean = monthLength(year, 12) == 30

        /** Days of a month of a year. */
        fun monthLength(year: Int, month: Int): Int = persian(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH)

        /** The day of a Gregorian date and time, in the Solar Hijri calendar. */
        fun fromDateTime(dateTime: LocalDateTime, config: CalendarConfig): CalendarDate {
            val calendar = PersianCalendar(TimeZone.GMT_ZONE)
            calendar.timeInMillis = dateTime.date.toEpochDays() * MILLIS_PER_DAY
            return CalendarDate(calendar.get(Calendar.EXTENDED_YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
        }
    }
}
