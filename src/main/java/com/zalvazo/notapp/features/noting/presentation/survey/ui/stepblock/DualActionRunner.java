/*
 * Defers a choice between two stored no-argument callbacks until invoke time. A false enabled flag
 * runs neither of them. Otherwise the checked flag picks the first callback and a false one picks
 * the second, and Unit is returned either way.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock;

import app.functions2.Invoke0;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualActionRunner implements Invoke0 {

    public final boolean condition;
    public final boolean useFirst;
    public final Function0 firstAction;
    public final Function0 secondAction;

    /**
     * Parameters arrive interleaved as action, enabled flag, action, checked flag, so swapping the
     * two booleans at a call site changes which one gates and which one selects.
     */
    public DualActionRunner(
        final Function0 firstAction,
        final boolean isEnabled,
        final Function0 secondAction,
        final boolean isChecked
    ) {
        this.condition = isEnabled;
        this.useFirst = isChecked;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public Object invoke() {
        if (this.condition) {
            if (this.useFirst) {
                this.firstAction.invoke();
            } else {
                this.secondAction.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
