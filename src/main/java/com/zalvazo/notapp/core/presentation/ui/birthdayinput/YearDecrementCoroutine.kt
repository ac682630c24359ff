/*
 * Year step back: scrolls the picker state by -1, which DateStepLauncher runs for any index from 5
 * up.
 */
package com.zalvazo.notapp.core.presentation.ui.birthdayinput

suspend fun decrementYear(yearState: PickerState) {
    yearState.scrollBy(-1)
}
