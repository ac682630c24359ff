/*
 * Supplies a page count limit: 1 when enabled, otherwise effectively unlimited.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts;

import app.functions2.Invoke0;

public final class PageCountLimit implements Invoke0 {
    public final boolean enabled;

    public PageCountLimit(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // Integer.MAX_VALUE serves as the no-limit value when the flag is off.
        return this.enabled ? 1 : Integer.MAX_VALUE;
    }
}
