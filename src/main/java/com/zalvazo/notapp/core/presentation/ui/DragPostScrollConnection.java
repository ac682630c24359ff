/*
 * A nested scroll connection. After child scrolling, it takes the whole remaining offset when the
 * scroll came from a drag, and takes nothing for any other source.
 */
package com.zalvazo.notapp.core.presentation.ui;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.input.nestedscroll.NestedScrollSource;

public final class DragPostScrollConnection implements NestedScrollConnection {
    // Consumes whatever scroll is left over from drag gestures only
    @Override
    public final long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        // Returning available leaves ancestors no drag remainder; Offset.Zero hands the full
        // remainder on to them.
        return NestedScrollSource.equals_impl0(source, NestedScrollSource.Companion.getDrag_WNlRxjI()) ? available : Offset.Companion.getZero_F1C5BW0();
    }
}
