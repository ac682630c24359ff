/*
 * Restart callback for HomeImageSliderSectionKt.HomeImageSliderSection. It replays that call with
 * the stored section, content callback and flags on a new composer.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.functions2.Invoke1;
import app.functions2.Invoke2;
import kotlin.Unit;
import app.home2.ImageSliderSection;

public final class ItemSectionContent implements Invoke2 {
    public final int kind;
    public final ImageSliderSection section;
    public final Invoke1 content;
    public final int flags;

    /**
     * The constructor takes kind last, but it is stored first. Callers must pass the arguments in
     * constructor order.
     */
    public ItemSectionContent(ImageSliderSection section, Invoke1 content, int flags, int kind) {
        this.kind = kind;
        this.section = section;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind,updatedFlags;
        Composer composer = (Composer)o;
        // The 0 case and the default make the same call with the same flag adjustment. Because of
        // this, every kind value renders the image slider section the same way.
        switch (kind) {
            case 0:
                // Sets the lowest bit and passes the flags through updateChangedFlags, so the
                // replayed call runs as a forced restart.
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                HomeImageSliderSectionKt.HomeImageSliderSection(this.section, this.content, composer, updatedFlags);
                break;
            default:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                HomeImageSliderSectionKt.HomeImageSliderSection(this.section, this.content, composer, updatedFlags);
        }
        return Unit.INSTANCE;
    }
}
