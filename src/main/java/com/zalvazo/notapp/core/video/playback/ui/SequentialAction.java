/*
 * Runs two actions in a fixed order, first and then second, and returns Unit. Every
 * switching_field value takes the same path.
 */
package com.zalvazo.notapp.core.video.playback.ui;

import app.functions2.Invoke0;

import kotlin.Unit;

public final class SequentialAction implements Invoke0 {
    public final Invoke0 first;
    public final Invoke0 second;
    /**
     * Chooses among four branches, but all of them behave the same.
     */
    public final int switching_field;

    public SequentialAction(Invoke0 invoke0, Invoke0 invoke02, int i) {
        this.switching_field = i;
        this.first = invoke0;
        this.second = invoke02;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // If first throws, second never runs and the exception reaches the caller.
                this.first.invoke();
                this.second.invoke();
                break;
            case 1:
                this.first.invoke();
                this.second.invoke();
                break;
            case 2:
                this.first.invoke();
                this.second.invoke();
                break;
            default:
                this.first.invoke();
                this.second.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
