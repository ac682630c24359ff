/*
 * Restart lambda that re-invokes SurveyDonutChart with the data map, label, modifier, four float
 * measures and flags captured when the chart last ran. The runtime calls it with a Composer, and
 * the second argument is ignored.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui.parts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurveyMapPartLambda implements Function2 {
    public final Map data;
    public final String label;
    public final Modifier modifier;
    public final float size;
    public final float thickness;
    public final float spacing;
    public final float offset;
    public final int changed;

    public SurveyMapPartLambda(final Map data, final String label, final Modifier modifier, final float size, final float thickness, final float spacing, final float offset, final int changed) {
        this.data = data;
        this.label = label;
        this.modifier = modifier;
        this.size = size;
        this.thickness = thickness;
        this.spacing = spacing;
        this.offset = offset;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // changed | 1 sets the force bit so the re-run executes instead of skipping; e.g. changed
        // = 4 becomes 5 before updateChangedFlags.
        SurveyDonutChartKt.SurveyDonutChart(this.data, this.label, this.modifier, this.size, this.thickness, this.spacing, this.offset, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
        return Unit.INSTANCE;
    }
}
