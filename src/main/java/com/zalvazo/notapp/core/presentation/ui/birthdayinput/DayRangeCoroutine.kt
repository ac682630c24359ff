package com.zalvazo.notapp.core.presentation.ui.birthdayinput

import androidx.compose.runtime.MutableState
import calendar.CalendarDate

suspend fun updateDayRange(
    yearState: PickerState,
    monthState: PickerState,
    dayRangeMax: MutableState<Int>
) {
    // A year that doesn't parse leaves the range unchanged.
    val year = yearState.getText().toIntOrNull() ?: return
    // Days-in-month rules (1-based month index):
    //   months 1-6:  31
    //   month 12:    29 or 30, depending on the year check
    //   months 7-11: 30
    // A month text not found in the month names leaves the range unchanged.
    val monthIndex = CalendarDate.months.indexOf(monthState.getText()).let {
        if (it < 0) null else it + 1
    }
    if (monthIndex == null) return

    val maxDays = when (monthIndex) {
        1, 2, 3, 4, 5, 6 -> 31
        12 -> {
            // The year check alone picks 29 or 30.
            if (!CalendarDate.isLeapYear(year)) 29 else 30
        }

        else -> 30
    }
    if (maxDays != dayRangeMax.value) {
        dayRangeMax.value = maxDays
    }
}
