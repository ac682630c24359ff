/*
 * Runs when a slider drag ends. It clamps the stored slider value to the range 0 to 1, reports it
 * through onValueChange, clears isSeeking, and then calls onFinished. Both branches run these
 * steps in the same order.
 */
package com.zalvazo.notapp.core.video.playback.ui;

import androidx.compose.runtime.MutableState;

import app.functions2.Invoke0;
import app.functions2.Invoke1;

import kotlin.ranges.RangesKt;

import kotlin.Unit;

public final class SliderChangeFinishedHandler implements Invoke0 {
    public final MutableState isSeeking;
    public final MutableState sliderValue;
    public final int switching_field;

    /**
     * The Invoke1 is onValueChange and the Invoke0 is onFinished. The first MutableState is
     * sliderValue and the second is isSeeking, which is the reverse of their declaration order.
     */
    public SliderChangeFinishedHandler(Invoke1 invoke1, Invoke0 invoke0, MutableState mutableState, MutableState mutableState2, int i) {
        this.switching_field = i;
        this.onValueChange = invoke1;
        this.onFinished = invoke0;
        this.sliderValue = mutableState;
        this.isSeeking = mutableState2;
    }

    public final Invoke0 onFinished;
    public final Invoke1 onValueChange;

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // sliderValue must hold a Number. A value of 1.2 becomes 1.0 and -0.1 becomes 0.0,
                // so out-of-range drags never reach onValueChange.
                Float valueOf = Float.valueOf(RangesKt.coerceIn(((Number) this.sliderValue.getValue()).floatValue(), 0.0f, 1.0f));
                this.onValueChange.invoke(valueOf);
                // Cleared after the value is sent and before onFinished runs, so onFinished
                // already sees isSeeking as false.
                this.isSeeking.setValue(Boolean.FALSE);
                this.onFinished.invoke();
                break;
            default:
                Float valueOf2 = Float.valueOf(RangesKt.coerceIn(((Number) this.sliderValue.getValue()).floatValue(), 0.0f, 1.0f));
                this.onValueChange.invoke(valueOf2);
                this.isSeeking.setValue(Boolean.FALSE);
                this.onFinished.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
