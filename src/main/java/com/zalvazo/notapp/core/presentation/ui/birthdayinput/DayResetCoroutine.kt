/*
 * A non-empty day text that is not among the current day labels is replaced by the first label, or
 * by empty text when there are no labels.
 */
package com.zalvazo.notapp.core.presentation.ui.birthdayinput

suspend fun resetDay(dayState: PickerState, dayLabels: List<String>) {
    val currentDay = dayState.getText()
    if (currentDay.isNotEmpty() && currentDay !in dayLabels) {
        val fallback = dayLabels.firstOrNull() ?: ""
        dayState.text.value = fallback
    }
}
