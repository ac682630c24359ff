/*
 * On disposal, clears the picker's listState only if it still points to this list, leaving any
 * newer list in place.
 */
package com.zalvazo.notapp.core.presentation.ui.birthdayinput

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult

class ListStateDisposable(
    val state: PickerState,
    val listState: LazyListState,
) : DisposableEffectResult {
    override fun dispose() {
        if (state.listState == listState) {
            state.listState = null
        }
    }
}
