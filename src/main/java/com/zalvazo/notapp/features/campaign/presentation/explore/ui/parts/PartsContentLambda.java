/*
 * Captures every argument of a time-box composable so it can be called again later with the same
 * values. On invoke it receives a Composer and an Integer, recomputes the changed flags, and calls
 * ExploreCardTimeBoxes when variant is 0 or JoinedEventCardTimeBoxes for any other value. Both
 * targets take the same argument list, so the fields are shared between them.
 */
package com.zalvazo.notapp.features.campaign.presentation.explore.ui.parts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zalvazo.notapp.features.event.presentation.joined.ui.parts.JoinedEventCardTimerKt;

import app.functions2.Invoke0;
import app.functions2.Invoke2;

import kotlin.Unit;

public final class PartsContentLambda implements Invoke2 {
    public final int variant;
    public final long timestamp;
    public final Modifier modifier;
    public final float boxSize;
    public final float spacing;
    public final float cornerRadius;
    public final long color;
    public final Invoke0 onFinished;
    /**
     * The changed flags from the original call, passed back so the second call can reuse what was
     * known about its parameters.
     */
    public final int changed;

    public PartsContentLambda(long timestamp, Modifier modifier, float boxSize, float spacing, float cornerRadius, long color, Invoke0 onFinished, int changed, int variant) {
        this.variant = variant;
        this.timestamp = timestamp;
        this.modifier = modifier;
        this.boxSize = boxSize;
        this.spacing = spacing;
        this.cornerRadius = cornerRadius;
        this.color = color;
        this.onFinished = onFinished;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        long timestamp = this.timestamp;
        Modifier modifier = this.modifier;
        float boxSize = this.boxSize;
        float spacing = this.spacing;
        float cornerRadius = this.cornerRadius;
        long color = this.color;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting the lowest bit before updateChangedFlags marks this call as forced, so
                // the composable runs its body instead of skipping when the arguments are
                // unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ExploreCardTimeBoxesKt.ExploreCardTimeBoxes(timestamp, modifier, boxSize, spacing, cornerRadius, color, this.onFinished, composer, updateChangedFlags);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // onFinished is passed through as captured, so either target receives the same
                // callback instance given at construction.
                JoinedEventCardTimerKt.JoinedEventCardTimeBoxes(timestamp, modifier, boxSize, spacing, cornerRadius, color, this.onFinished, composer2, updateChangedFlags2);
                return unit;
        }
    }
}
