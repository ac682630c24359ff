/*
 * Runs on every slider move. It stores the Float it receives in sliderValue, marks isSeeking true,
 * and then invokes onChangeFinished. Both branches do the same thing.
 */
package com.zalvazo.notapp.core.video.playback.ui;

import androidx.compose.runtime.MutableState;

import app.functions2.Invoke0;
import app.functions2.Invoke1;

import kotlin.Unit;

public final class SliderChangeHandler implements Invoke1 {
    public final MutableState isSeeking;
    public final MutableState sliderValue;
    /**
     * Chooses a branch, but every value behaves the same.
     */
    public final int switching_field;

    /**
     * The first MutableState is sliderValue and the second is isSeeking. Swapping them would write
     * the Float into the flag.
     */
    public SliderChangeHandler(Invoke0 invoke0, MutableState mutableState, MutableState mutableState2, int i) {
        this.switching_field = i;
        this.onChangeFinished = invoke0;
        this.sliderValue = mutableState;
        this.isSeeking = mutableState2;
    }

    public final Invoke0 onChangeFinished;

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                ((Float) obj).floatValue();
                // Stores the Float as received, without clamping. The cast on the line before
                // throws ClassCastException for any non-Float value.
                this.sliderValue.setValue(obj);
                this.isSeeking.setValue(Boolean.TRUE);
                // Runs on every change, after both states are set, so the callback sees the new
                // value and isSeeking as true.
                this.onChangeFinished.invoke();
                break;
            default:
                ((Float) obj).floatValue();
                this.sliderValue.setValue(obj);
                this.isSeeking.setValue(Boolean.TRUE);
                this.onChangeFinished.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
