/*
 * Captures a modifier, width, height and change flags so that HomeSliderIndicator can be
 * re-invoked later as a two-argument Kotlin function taking a Composer. The mode switch has
 * identical branches, and the second invoke argument is ignored.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierSectionContent implements Function2 {
    public final Modifier modifier;

    /**
     * Width and height are passed unchanged to HomeSliderIndicator; no range is checked here.
     */
    public ModifierSectionContent(Modifier modifier, int width, int height, int changed, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        Composer composer;
        switch (this.mode) {
            case 0: {
                composer = (Composer)composerObject;
                // The lowest bit is set on the captured flags before updateChangedFlags, so the
                // call's change state comes from construction time rather than from invoke's
                // arguments.
                int changedFlags = this.changed | 1;
                HomeSliderIndicatorKt.HomeSliderIndicator(this.modifier, this.width, this.height, composer, RecomposeScopeImplKt.updateChangedFlags((int)changedFlags));
                break;
            }
            default: {
                composer = (Composer)composerObject;
                int changedFlags = this.changed | 1;
                HomeSliderIndicatorKt.HomeSliderIndicator(this.modifier, this.width, this.height, composer, RecomposeScopeImplKt.updateChangedFlags((int)changedFlags));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public final int changed;
    public final int height;
    public final int mode;
    public final int width;
}
