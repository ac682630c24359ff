package uimodifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/** Takes the pointer input that reaches it, so what lies beneath an open sheet isn't touched through it. */
fun Modifier.overlay(): Modifier = pointerInput(Unit) {
    awaitPointerEventScope {
        while (true) {
            awaitPointerEvent().changes.forEach { it.consume() }
        }
    }
}
