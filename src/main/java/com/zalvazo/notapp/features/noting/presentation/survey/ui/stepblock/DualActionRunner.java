package com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock;

import kotlin.Unit;

/**
 * Runs nothing when condition is false; otherwise it runs exactly one of the two actions.
 */
public final class DualActionRunner implements c7.a_2 {

    public final boolean condition;
    public final boolean useFirst;
    public final c7.a_2 firstAction;
    public final c7.a_2 secondAction;

    /**
     * The parameters interleave actions and flags: isEnabled gates everything, and isChecked picks
     * firstAction over secondAction.
     */
    public DualActionRunner(
        final c7.a_2 firstAction,
        final boolean isEnabled,
        final c7.a_2 secondAction,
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
