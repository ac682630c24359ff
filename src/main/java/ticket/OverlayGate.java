/*
 * Counts nested holds on the bot overlay and publishes whether the overlay is enabled as an
 * observable value that starts true. Only the count's moves from 0 to 1 and from 1 back to 0
 * change that value.
 */
package ticket;

import com.arkivanov.decompose.value.MutableValue;
import com.arkivanov.decompose.value.MutableValueBuilderKt;

public final class OverlayGate implements BotOverlayGate {
    public final MutableValue<Boolean> enabledValue;
    /**
     * This is the same object as enabledValue, so both names read and set one MutableValue.
     */
    public final MutableValue<Boolean> enabledState;
    public int holdCount;

    public OverlayGate() {
        MutableValue<Boolean> value = MutableValueBuilderKt.MutableValue(Boolean.TRUE);
        this.enabledValue = value;
        this.enabledState = value;
    }

    // The first hold disables the overlay.
    public final void acquire() {
        holdCount++;
        if (holdCount == 1) {
            enabledValue.setValue(Boolean.FALSE);
        }
    }

    // Releasing the last hold enables the overlay again.
    public final void release() {
        // An unmatched release is ignored, so the count never drops below zero. For example, two
        // acquires and one release leave the count at 1 with the overlay disabled, and a second
        // release enables it.
        if (holdCount == 0) {
            return;
        }
        holdCount--;
        if (holdCount == 0) {
            enabledValue.setValue(Boolean.TRUE);
        }
    }
}
