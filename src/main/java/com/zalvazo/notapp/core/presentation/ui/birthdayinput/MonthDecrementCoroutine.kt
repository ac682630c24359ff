/*
 * Month step back: scrolls the picker state by -1, which DateStepLauncher runs for index 3.
 */
package com.zalvazo.notapp.core.presentation.ui.birthdayinput

suspend fun decrementMonth(monthState: PickerState) {
    monthState.scrollBy(-1)
}
