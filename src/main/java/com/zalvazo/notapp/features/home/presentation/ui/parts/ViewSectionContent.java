/*
 * Restart callback for HomeCardsSectionKt.HomeCardsSection. It replays the cards section with the
 * stored section, content callback and flags on a new composer.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.functions2.Invoke1;
import app.functions2.Invoke2;
import kotlin.Unit;
import app.home2.CardsSection;

public final class ViewSectionContent implements Invoke2 {
    public final int kind;
    public final CardsSection section;
    public final Invoke1 content;
    public final int flags;

    /**
     * The constructor puts kind last while the field is declared first. Arguments must follow the
     * constructor's order.
     */
    public ViewSectionContent(CardsSection section, Invoke1 content, int flags, int kind) {
        this.kind = kind;
        this.section = section;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind,updatedFlags;
        Composer composer = (Composer)o;
        // The 0 case and the default make the same call, so the cards section renders the same way
        // for every kind value. Each branch sets the lowest flag bit and applies
        // updateChangedFlags.
        switch (kind) {
            case 0:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                HomeCardsSectionKt.HomeCardsSection(this.section, this.content, composer, updatedFlags);
                break;
            default:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                HomeCardsSectionKt.HomeCardsSection(this.section, this.content, composer, updatedFlags);
        }
        return Unit.INSTANCE;
    }
}
