/*
 * Turns a string and a two-argument callback into a no-argument function that, when invoked, hands
 * the callback a fixed boolean followed by the stored string.
 */
package com.zalvazo.notapp.core.presentation.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BooleanCallbackLambda implements Function0 {
    public final int variant;
    public final Function2 callback;
    public final String value;

    /**
     * The text and callback are kept exactly as given; a null text reaches the callback unchanged,
     * and a null callback fails only once invoke runs.
     */
    public BooleanCallbackLambda(String text, Function2 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.value = text;
    }

    @Override
    public final Object invoke() {
        // Variant 0 reports the value with true, any other variant with false
        switch (variant) {
        case 0: {
            String value = this.value;
            Boolean flag = Boolean.TRUE;
            this.callback.invoke(flag, value);
            break;
        }
        default: {
            String value = this.value;
            Boolean flag = Boolean.FALSE;
            this.callback.invoke(flag, value);
            break;
        }
        }
        return Unit.INSTANCE;
    }
}
