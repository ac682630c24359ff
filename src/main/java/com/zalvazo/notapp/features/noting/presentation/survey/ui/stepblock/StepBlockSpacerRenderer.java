/*
 * Captures the arguments of one SurveyQuestionProgress call, including its default-argument mask,
 * so Compose can replay it as a function of a Composer and an int. On each invoke the stored
 * count, index, total, selected value and modifier are passed through unchanged.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class StepBlockSpacerRenderer implements c7.p {
    public final int count;
    public final int index;
    public final int total;
    /**
     * Nullable boxed value that is forwarded as is, so a null reaches SurveyQuestionProgress
     * untouched.
     */
    public final Integer selected;
    public final Modifier modifier;
    public final int changedBits;
    /**
     * Default-argument mask forwarded exactly as captured; unlike changedBits it gets no extra bit
     * and no updateChangedFlags pass.
     */
    public final int flags;

    public StepBlockSpacerRenderer(
        int count,
        int index,
        int total,
        Integer selected,
        Modifier modifier,
        int changed,
        int $default
    ) {
        this.count = count;
        this.index = index;
        this.total = total;
        this.selected = selected;
        this.modifier = modifier;
        this.changedBits = changed;
        this.flags = $default;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Number)o2).intValue();
        // Same force-bit step as in the other replay wrappers: bit 1 is ORed in before
        // updateChangedFlags; the int argument above is ignored.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        SurveyProgressKt.SurveyQuestionProgress(
            this.count,
            this.index,
            this.total,
            this.selected,
            this.modifier,
            composer,
            $changed,
            this.flags
        );
        return Unit.INSTANCE;
    }
}
