/*
 * Re-runs one of three layout composables with the modifier, content lambda and changed mask
 * captured at construction, taking the Composer and an Integer as its two call arguments. Variant
 * 0 targets the wizard background, 1 targets the rotated landscape surface, and any other value
 * targets the centre card.
 */
package com.zalvazo.notapp.core.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zalvazo.notapp.core.video.playback.ui.NotVideoSurfacesKt;
import com.zalvazo.notapp.features.noting.presentation.home.ui.parts.NotingCenterCardKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final Function3 content;
    public final int flags;

    public ContentLambda(Modifier modifier, Function3 content, int flags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int variant = this.variant;
        // The next cast only checks that the second argument is an Integer; its value is unused,
        // and null or another type throws there.
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        switch (variant) {
        case 0: {
            // OR-ing in bit 0 marks the call as forced, so the re-run composable does not skip on
            // unchanged arguments; a stored mask of 4 is forwarded as updateChangedFlags(5).
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            NotWizardBackgroundKt.NotWizardBackground(modifier, this.content, composer, updateChangedFlags);
            break;
        }
        case 1: {
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            NotVideoSurfacesKt.RotatedLandscapeSurface(modifier, this.content, composer, updateChangedFlags);
            break;
        }
        default: {
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            NotingCenterCardKt.NotingCenterCard(modifier, this.content, composer, updateChangedFlags);
            break;
        }
        }
        return Unit.INSTANCE;
    }
}
