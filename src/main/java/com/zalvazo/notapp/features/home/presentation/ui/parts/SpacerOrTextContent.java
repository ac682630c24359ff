/*
 * Restart callback that redraws a placeholder of the stored height. The kind value picks which
 * composable is called.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.PatoghSections;
import app.functions2.Invoke2;
import kotlin.Unit;

public final class SpacerOrTextContent implements Invoke2 {
    public final int kind;
    public final float height;
    public final int flags;

    public SpacerOrTextContent(float height, int flags, int kind) {
        this.kind = kind;
        this.height = height;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind,updatedFlags;
        Composer composer = (Composer)o;
        // With kind 0, the slider loading placeholder is drawn. Any other kind draws
        // PatoghSections.heavySectionPlaceholder with the same height and flags.
        switch (kind) {
            case 0:
                // Both branches set the lowest bit and apply updateChangedFlags before the call.
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                HomeImageSliderSectionKt.SliderLoadingPlaceholder(this.height, composer, updatedFlags);
                break;
            default:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PatoghSections.heavySectionPlaceholder(this.height, composer, updatedFlags);
        }

        return Unit.INSTANCE;
    }
}
