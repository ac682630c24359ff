/*
 * Restart lambda shared by two composables and chosen by variant: 0 calls SurveyLabel, any other
 * value calls SurveyPercentRow, each with the stored text and color.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui.parts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock.ResultBlockKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurveyPartLambda implements Function2 {
    public final int variant;
    public final String text;
    public final long color;
    public final int flags;
    public final int changed;

    /**
     * The constructor order (flags, changed, variant, color, text) differs from the field order,
     * so callers must follow this signature.
     */
    public SurveyPartLambda(final int flags, final int changed, final int variant, final long color, final String text) {
        this.variant = variant;
        this.text = text;
        this.color = color;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            case 0: {
                final Composer composer = (Composer)o;
                // flags goes last here, after the updated changed mask.
                SurveyLabelKt.SurveyLabel(this.text, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.flags);
                break;
            }
            default: {
                final Composer composer = (Composer)o;
                // flags goes before the composer here, as SurveyPercentRow's third argument; both
                // branches set the force bit with changed | 1.
                ResultBlockKt.SurveyPercentRow(this.text, this.color, this.flags, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
