/*
 * Turns a MutableState that holds a Boolean into a no-argument callback. The kind fixed at
 * construction decides which value each call writes.
 */
package com.zalvazo.notapp.features.event.presentation.joined.ui.parts;

import androidx.compose.runtime.MutableState;

import app.functions2.Invoke0;

import kotlin.Unit;

public final class EventJoinedStateAction implements Invoke0 {
    public final int kind;
    public final MutableState state;

    /**
     * Because kind never changes, each instance writes the same value on every call. For example,
     * kind 3 always writes TRUE, while kind 7 reaches the default branch and writes FALSE.
     */
    public EventJoinedStateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 write false, 3 and 4 write true, and any other kind hides the patogh
        // screen's sheet (writes false).
        switch (kind) {
            case 0:
                state.setValue(Boolean.FALSE);
                break;
            case 1:
                state.setValue(Boolean.FALSE);
                break;
            case 2:
                state.setValue(Boolean.FALSE);
                break;
            case 3:
                state.setValue(Boolean.TRUE);
                break;
            case 4:
                state.setValue(Boolean.TRUE);
                break;
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        // The write to state is the only effect. Composables that read that state recompose after
        // it, and Unit is returned to satisfy Invoke0.
        return Unit.INSTANCE;
    }
}
