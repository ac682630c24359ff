/*
 * Restart lambda that re-invokes SurveyTwinImageUi.twinImage with the text, shape, modifier and
 * onSelect callback captured at construction; the runtime supplies the Composer, and the second
 * argument is ignored.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui.parts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SurveyShapeLambda implements Function2 {
    public final int variant;
    public final int changed;
    public final String text;
    public final Shape shape;
    public final Modifier modifier;
    public final Function1 onSelect;

    public SurveyShapeLambda(final String text, final Shape shape, final Modifier modifier, final Function1 onSelect, final int changed, final int variant) {
        this.variant = variant;
        this.changed = changed;
        this.text = text;
        this.shape = shape;
        this.modifier = modifier;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // changed | 1 forces the re-run to execute instead of skip, and onSelect is passed through
        // as is, so selections still reach the original handler.
        SurveyTwinImageUi.twinImage(this.text, this.shape, this.modifier, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
        return Unit.INSTANCE;
    }
}
