/*
 * Wraps an EventComponent as a no-argument Kotlin function that calls the navigator's onBack and
 * returns Unit. The mode is stored, but both switch branches make the same call, so every mode
 * value behaves alike.
 */
package com.zalvazo.notapp.features.event.presentation.ui;

import app.event.config.EventComponent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventBackAction implements Function0 {
    public final EventComponent navigator;

    public EventBackAction(EventComponent navigator, int mode) {
        this.mode = mode;
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        switch (this.mode) {
            case 0:
                this.navigator.onBack();
                break;
            default:
                this.navigator.onBack();
                break;
        }
        return Unit.INSTANCE;
    }

    public final int mode;
}
