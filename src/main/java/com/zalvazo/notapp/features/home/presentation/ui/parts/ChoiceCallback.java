/*
 * Runs one of two stored actions when invoked, but only if the shared condition state is true or
 * the first flag is set. The second flag picks which action runs: onFirst when true, onSecond when
 * false.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts;

import app.ui.compose.ActionReference;
import androidx.compose.runtime.MutableState;
import app.functions2.Invoke0;
import kotlin.Unit;

public final class ChoiceCallback implements Invoke0 {
    public final boolean first;
    public final boolean second;
    public final ActionReference onFirst;
    public final ActionReference onSecond;
    public final MutableState condition;

    public ChoiceCallback(boolean first, boolean second, ActionReference onFirst, ActionReference onSecond, MutableState condition) {
        this.first = first;
        this.second = second;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.condition = condition;
    }

    @Override
    public final Object invoke() {
        // The condition state is read on every invoke, so its current value decides whether
        // anything runs. For example, with condition false, first true and second false, onSecond
        // runs. With condition false and first false, neither action runs and only Unit is
        // returned.
        if ((Boolean)this.condition.getValue() || this.first) {
            (this.second ? this.onFirst : this.onSecond).invoke();
        }

        return Unit.INSTANCE;
    }
}
