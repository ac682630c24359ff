package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Consumes whatever scroll is left over from drag gestures only; flings and other sources get
 * zero.
 */
class DragPostScrollConnection : NestedScrollConnection {
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        if (source == NestedScrollSource.UserInput) available else Offset.Zero
}
