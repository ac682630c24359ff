/*
 * Captures the full argument list of a VerticalCenteredHeroCarousel call and repeats that call
 * with the supplied Composer whenever invoke runs, returning Unit.INSTANCE. Eighteen fields carry
 * the call's values and go across in constructor order. The other three, fontSize, fontWeight and
 * fontStyle, are used only as the callee's trailing int flag words, whatever their names suggest.
 * Each of the three flag words is prepared differently before the call.
 */
package com.zalvazo.notapp.core.presentation.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import java.util.List;

public final class ListSectionContent implements c7.p {
    public final List items;
    public final Modifier modifier;
    public final float padding;
    public final float padding1;
    public final float padding2;
    public final float padding3;
    public final float padding4;
    public final float cornerRadius;
    public final float elevation;
    public final float itemWidth;
    public final float itemHeight;
    public final int visibleCount;
    public final boolean autoScroll;
    public final float scrollDelay;
    public final int containerColor;
    /**
     * Holds a PaddingValues despite its name, and is passed through untouched in that slot.
     */
    public final PaddingValues contentColor;
    public final c7.l_2 arrangement;
    public final c7.s_2 alignment;
    public final int fontSize;
    public final int fontWeight;
    public final int fontStyle;

    public ListSectionContent(List items, Modifier modifier, float padding, float padding1, float padding2, float padding3, float padding4, float cornerRadius, float elevation, float itemWidth, float itemHeight, int visibleCount, boolean autoScroll, float scrollDelay, int containerColor, PaddingValues contentColor, c7.l_2 arrangement, c7.s_2 alignment, int fontSize, int fontWeight, int fontStyle) {
        this.items = items;
        this.modifier = modifier;
        this.padding = padding;
        this.padding1 = padding1;
        this.padding2 = padding2;
        this.padding3 = padding3;
        this.padding4 = padding4;
        this.cornerRadius = cornerRadius;
        this.elevation = elevation;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.visibleCount = visibleCount;
        this.autoScroll = autoScroll;
        this.scrollDelay = scrollDelay;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only this first word gets the force bit; a stored 0b110 becomes 0b111 before
        // updateChangedFlags.
        int $changedSecondary = RecomposeScopeImplKt.updateChangedFlags(this.fontSize | 1);
        // The second word goes through updateChangedFlags without the force bit, and the third
        // (the default mask) is passed as stored. Adding the force bit here would alter a
        // different part of the callee's flags.
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.fontWeight);
        int $changedDefault = this.fontStyle;
        // The Composer follows the eighteen value arguments and comes before the three flag words.
        // Their order here is what pairs each word with its callee parameter, so swapping two of
        // them would misroute the flags.
        VerticalCenteredHeroCarouselKt.VerticalCenteredHeroCarousel(this.items, this.modifier, this.padding, this.padding1, this.padding2, this.padding3, this.padding4, this.cornerRadius, this.elevation, this.itemWidth, this.itemHeight, this.visibleCount, this.autoScroll, this.scrollDelay, this.containerColor, this.contentColor, this.arrangement, this.alignment, composer, $changedSecondary, $changed1, $changedDefault);
        return Unit.INSTANCE;
    }
}
