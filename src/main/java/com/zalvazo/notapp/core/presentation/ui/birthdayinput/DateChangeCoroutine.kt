package com.zalvazo.notapp.core.presentation.ui.birthdayinput

import calendar.CalendarDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn

/**
 * Reads all three pickers and reports a timestamp plus display text; the timestamp is null unless
 * year, month and day all parse.
 */
suspend fun updateDate(
    yearState: PickerState,
    monthState: PickerState,
    dayState: PickerState,
    onDateChange: (Long?, String) -> Unit
) {
    val yearText = yearState.getText()
    val monthText = monthState.getText()
    val dayText = dayState.getText()
    // Resolve the selected numeric values from each picker; the timestamp stays null if any is missing.
    val yearVal = yearText.toIntOrNull()
    // Numeric text 1..12 is taken as the month; otherwise the trimmed text's position in the month
    // names plus one, so index 0 gives 1 and a miss gives null.
    val monthNum =
        monthText.toIntOrNull()?.takeIf { it in 1..12 }
            ?: (CalendarDate.months.indexOf(monthText.trim()) + 1).takeIf { it > 0 }
    val dayVal = dayText.toIntOrNull()

    var epochSeconds: Long? = null
    if (yearVal != null && monthNum != null && dayVal != null) {
        val localDate = CalendarDate(yearVal, monthNum, dayVal).toLocalDate()
        // Convert to a Unix timestamp in seconds.
        epochSeconds = localDate.atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds() / 1000L
    }

    // Normalize blank inputs to empty strings.
    val dayStr = dayState.getText().takeIf { it.isNotBlank() } ?: ""
    // The text is read again here, so the display string can be non-empty while the timestamp
    // stays null.
    val monthStr = monthState.getText().takeIf { it.isNotBlank() } ?: ""
    val yearStr = yearState.getText().takeIf { it.isNotBlank() } ?: ""
    // Build a human-readable formatted date string.
    val formatted = when {
        dayStr.isBlank() || monthStr.isBlank() || yearStr.isBlank() -> ""
        else -> "$dayStr $monthStr $yearStr"
    }
    onDateChange(epochSeconds, formatted)
}
