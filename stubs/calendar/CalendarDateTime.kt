// Stand-in for the date-and-time type of the Solar Hijri calendar library the app imports as
// `calendar` (not served here): a Gregorian date and time read as a Solar Hijri day, formatted one
// pattern token at a time (see dateformat.DatePattern).
package calendar

import calendar.config.CalendarConfig
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDateTime

class CalendarDateTime(val date: CalendarDate, val dayOfWeek: DayOfWeek, val hour: Int, val minute: Int) {

    /** One token: EEEE weekday, d/dd day, M/MM month number, MMMM month name, y/yyyy year, HH/mm; else the text itself. */
    fun format(token: String): String = when (token) {
        "EEEE" -> weekdays[dayOfWeek.ordinal]
        "d" -> date.day.toString()
        "dd" -> date.day.toString().padStart(2, '0')
        "M" -> date.month.toString()
        "MM" -> date.month.toString().padStart(2, '0')
        "MMMM" -> CalendarDate.months[date.month - 1]
        "y", "yyyy" -> date.year.toString()
        "HH" -> hour.toString().padStart(2, '0')
        "mm" -> minute.toString().padStart(2, '0')
        else -> token
    }

    companion object {
        /** Monday first, as kotlinx-datetime orders the days. */
        private val weekdays = listOf("دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه", "شنبه", "یکشنبه")

        fun fromLocalDateTime(dateTime: LocalDateTime): CalendarDateTime =
            CalendarDateTime(CalendarDate.fromDateTime(dateTime, CalendarConfig.Default), dateTime.dayOfWeek, dateTime.hour, dateTime.minute)
    }
}
