/*
 * Re-runs HomeVideoSliderSection with a captured section, modifier and changed flags whenever it
 * is invoked with a Composer.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions2.Invoke2;
import app.home2.VideoSliderSection;
import kotlin.Unit;

public final class SectionContentLambda implements Invoke2 {
    public final int selector;
    public final VideoSliderSection section;
    public final Modifier modifier;
    public final int changed;

    public SectionContentLambda(VideoSliderSection videoSliderSection, Modifier modifier, int changed, int selector) {
        this.selector = selector;
        this.section = videoSliderSection;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both branches make the same call, so the selector value does not change what is drawn.
        switch (this.selector) {
            case 0:
                // changed | 1 sets the force bit before updateChangedFlags; for example, changed 0
                // becomes 1.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HomeVideoSliderSectionKt.HomeVideoSliderSection(this.section, this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                int defaultUpdatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HomeVideoSliderSectionKt.HomeVideoSliderSection(this.section, this.modifier, composer, defaultUpdatedFlags);
                return Unit.INSTANCE;
        }
    }
}
