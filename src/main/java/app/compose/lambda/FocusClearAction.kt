/*
 * Clears focus on a click and then runs one of two actions, chosen by the constructor that built
 * the object. Each constructor stores a fixed mode and its arguments in loosely typed fields, and
 * invoke casts them back by mode. The captured hasPickedImage flag then decides what happens. One
 * path uses or discards the picked file held in the three shared MutableState holders. The other
 * path starts a pick or falls back to default text.
 */
package app.compose.lambda

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

/**
 * Click handler that clears focus first.
 *
 * Mode 0: when [hasPickedImage] is set, passes the picked name, mime type and bytes to [callback]
 * (only if bytes were picked); otherwise runs the two actions in [textOrAction] and [flagOrAction].
 * Mode 1: when [hasPickedImage] is set, resets the picked name, mime type and bytes; otherwise sets the
 * flag in [flagOrAction] and passes the text in [textOrAction] to [callback].
 */
class FocusClearAction : () -> Unit {
    val mode: Int
    val focusManager: FocusManager
    /**
     * This is a plain value fixed at construction and is not read from state, so a changed choice
     * needs a new object.
     */
    val hasPickedImage: Boolean
    /**
     * Holds a (String) -> Unit in mode 1 and a (String, String, ByteArray) -> Unit in mode 0. The
     * casts in invoke are unchecked, so the stored type must match the mode.
     */
    val callback: Function<*>
    val textOrAction: Any?
    val nameState: MutableState<String?>
    val mimeState: MutableState<String?>
    val bytesState: MutableState<ByteArray?>
    val flagOrAction: Any?

    constructor(
        focusManager: FocusManager,
        hasPickedImage: Boolean,
        callback: (String) -> Unit,
        textOrAction: String,
        nameState: MutableState<String?>,
        mimeState: MutableState<String?>,
        bytesState: MutableState<ByteArray?>,
        flagOrAction: MutableState<Boolean>
    ) {
        mode = 1
        this.focusManager = focusManager
        this.hasPickedImage = hasPickedImage
        this.callback = callback
        this.textOrAction = textOrAction
        this.nameState = nameState
        this.mimeState = mimeState
        this.bytesState = bytesState
        this.flagOrAction = flagOrAction
    }

    constructor(
        focusManager: FocusManager,
        hasPickedImage: Boolean,
        callback: (String, String, ByteArray) -> Unit,
        textOrAction: () -> Unit,
        flagOrAction: () -> Unit,
        nameState: MutableState<String?>,
        mimeState: MutableState<String?>,
        bytesState: MutableState<ByteArray?>
    ) {
        mode = 0
        this.focusManager = focusManager
        this.hasPickedImage = hasPickedImage
        this.callback = callback
        this.textOrAction = textOrAction
        this.flagOrAction = flagOrAction
        this.nameState = nameState
        this.mimeState = mimeState
        this.bytesState = bytesState
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        // Any mode other than 0 takes the mode-1 branch.
        when (mode) {
            0 -> {
                val onPicked = callback as (String, String, ByteArray) -> Unit
                val onPick = textOrAction as () -> Unit
                val launchPicker = flagOrAction as () -> Unit
                focusManager.clearFocus()
                if (hasPickedImage) {
                    // A missing name or mime type falls back to these defaults, so bytes with no
                    // stored name are still passed as avatar.jpg with image/jpeg.
                    val name = nameState.value ?: "avatar.jpg"
                    val mimeType = mimeState.value ?: "image/jpeg"
                    val file = bytesState.value
                    // With no bytes the click only clears focus, and neither callback nor action
                    // runs.
                    if (file != null) {
                        onPicked.invoke(name, mimeType, file)
                    }
                } else {
                    // onPick runs before launchPicker.
                    onPick.invoke()
                    launchPicker.invoke()
                }
            }

            else -> {
                val onUseDefault = callback as (String) -> Unit
                val defaultText = textOrAction as String
                val useDefault = flagOrAction as MutableState<Boolean>
                focusManager.clearFocus()
                if (hasPickedImage) {
                    // All three holders are set to null to drop the picked file, and the callback
                    // is not called on this path.
                    nameState.value = null
                    mimeState.value = null
                    bytesState.value = null
                } else {
                    // The flag is written before the callback runs, so the callback already reads
                    // it as true.
                    useDefault.value = true
                    onUseDefault.invoke(defaultText)
                }
            }
        }
    }
}
