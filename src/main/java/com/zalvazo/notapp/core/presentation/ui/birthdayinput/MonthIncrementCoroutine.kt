/*
 * Month step forward: scrolls the picker state by 1, which DateStepLauncher runs for index 2.
 */
package com.zalvazo.notapp.core.presentation.ui.birthdayinput

suspend fun incrementMonth(monthState: PickerState) {
    monthState.scrollBy(1)
}
