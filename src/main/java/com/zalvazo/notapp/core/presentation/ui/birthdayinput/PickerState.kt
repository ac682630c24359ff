package com.zalvazo.notapp.core.presentation.ui.birthdayinput

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Shared between NotPicker and its caller: the attached list, the step size and the current text.
 */
@Stable
class PickerState {
    internal var listState: LazyListState? = null

    // pixels scrolled per step; 0 falls back to scrolling by item
    var pixelsPerStep: Int = 0

    // CURRENT picker value (overwritten while scrolling / snapping)
    internal val text = mutableStateOf("")
    fun getText(): String = text.value

    /**
     * Does nothing for 0 steps or with no attached list. Example: 3 steps at 48 px scroll 144 px;
     * without a step size it jumps to the item, clamped at 0.
     */
    suspend fun scrollBy(steps: Int) {
        if (steps == 0) return
        listState?.let { list ->
            val target = (list.firstVisibleItemIndex + steps).coerceAtLeast(0)
            if (pixelsPerStep > 0) {
                list.animateScrollBy(steps * pixelsPerStep.toFloat())
            } else {
                list.animateScrollToItem(target)
            }
        }
    }
}

/** A PickerState kept across recompositions. */
@Composable
fun rememberPickerState(): PickerState = remember { PickerState() }
