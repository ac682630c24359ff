/*
 * Adapts a tap callback to a pointer input handler; each detected tap calls onTap with the fixed
 * pressTimeout value rather than any tap position.
 */
package com.zalvazo.notapp.core.presentation.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureHandler(private val onTap: (Int) -> Unit, private val pressTimeout: Int) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { onTap(pressTimeout) })
    }
}
