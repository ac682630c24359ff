/*
 * Day step back: scrolls the picker state by -1, which DateStepLauncher runs for index 1.
 */
package com.zalvazo.notapp.core.presentation.ui.birthdayinput

suspend fun decrementDay(dayState: PickerState) {
    dayState.scrollBy(-1)
}
