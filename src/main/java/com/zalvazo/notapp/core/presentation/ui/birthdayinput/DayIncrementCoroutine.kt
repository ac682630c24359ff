/*
 * Day step forward: scrolls the picker state by 1, which DateStepLauncher runs for index 0.
 */
package com.zalvazo.notapp.core.presentation.ui.birthdayinput

suspend fun incrementDay(dayState: PickerState) {
    dayState.scrollBy(1)
}
