/*
 * Wraps one date step as a no-argument function; each call launches, in the given scope, the
 * chosen suspend step on the stored picker state.
 */
package com.zalvazo.notapp.core.presentation.ui.birthdayinput

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DateStepLauncher(
    private val scope: CoroutineScope,
    private val state: PickerState,
    private val actionIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        // Indices 0 to 4 pick day up, day down, month up, month down and year up; any other index
        // decrements the year.
        val block: suspend (PickerState) -> Unit = when (actionIndex) {
            0 -> { state -> incrementDay(state) }
            1 -> { state -> decrementDay(state) }
            2 -> { state -> incrementMonth(state) }
            3 -> { state -> decrementMonth(state) }
            4 -> { state -> incrementYear(state) }
            else -> { state -> decrementYear(state) }
        }
        scope.launch { block(state) }
    }
}
