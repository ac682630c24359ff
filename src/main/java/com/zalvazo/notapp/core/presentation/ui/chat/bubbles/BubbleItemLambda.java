/*
 * Defers either BotMediaBubbleKt.BotMediaBubble or FeatureRows.FeatureRowCard until it is invoked
 * with a Composer. The constructor that takes an Object content, a String and an Invoke0 sets kind
 * 0. The constructor that takes a HomeFeatureRowItem, an Invoke1 and a Shape sets kind 1. The
 * fields $content, $onSend and $shape hold different types for each kind, so each invoke branch
 * casts them back to match.
 */
package com.zalvazo.notapp.core.presentation.ui.chat.bubbles;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import app.functions2.Invoke0;
import app.functions2.Invoke1;
import app.functions2.Invoke2;
import app.home2.HomeFeatureRowItem;

import com.zalvazo.notapp.features.home.presentation.ui.parts.FeatureRows;

import kotlin.Unit;

public final class BubbleItemLambda implements Invoke2 {
    public final int $$changed;
    public final Object $content;
    /**
     * Holds the elevation for kind 0. For kind 1 it is passed to FeatureRowCard as its space
     * argument.
     */
    public final float $elevation;
    public final Modifier $modifier;
    /**
     * Holds the String text for kind 0 or the Invoke1 callback for kind 1.
     */
    public final Object $onSend;
    /**
     * Holds the Invoke0 click callback for kind 0 or the Shape for kind 1.
     */
    public final Object $shape;
    public final int kind;

    public BubbleItemLambda(HomeFeatureRowItem pContent, float pElevation, Modifier pModifier, Invoke1 pOnSend, Shape pShape, int pChanged) {
        this.kind = 1;
        this.$content = pContent;
        this.$elevation = pElevation;
        this.$modifier = pModifier;
        this.$onSend = pOnSend;
        this.$shape = pShape;
        this.$$changed = pChanged;
    }

    public BubbleItemLambda(Object pContent, String pText, Modifier pModifier, Invoke0 pOnClick, float pElevation, int pChanged) {
        this.kind = 0;
        this.$content = pContent;
        this.$onSend = pText;
        this.$modifier = pModifier;
        this.$shape = pOnClick;
        this.$elevation = pElevation;
        this.$$changed = pChanged;
    }

    @Override
    public final Object invoke(Object pA, Object pB) {
        // Any kind other than 0 takes the feature-row branch, which casts $content to
        // HomeFeatureRowItem.
        switch (kind) {
            case 0:
                botMediaBubbleContent((Composer) pA, (Integer) pB);
                break;
            default:
                featureRowContent((Composer) pA, (Integer) pB);
                break;
        }
        return Unit.INSTANCE;
    }

    private void botMediaBubbleContent(Composer lComposer, int lParam) {
        String text = (String) this.$onSend;
        Invoke0 onClick = (Invoke0) this.$shape;
        float elevation = this.$elevation;
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        BotMediaBubbleKt.BotMediaBubble(this.$content, text, this.$modifier, onClick, elevation, lComposer, changed);
    }

    private void featureRowContent(Composer lComposer, int lParam) {
        HomeFeatureRowItem feature = (HomeFeatureRowItem) this.$content;
        float space = this.$elevation;
        Invoke1 onClick = (Invoke1) this.$onSend;
        Shape shape = (Shape) this.$shape;
        // As in the kind 0 branch, bit 0 is ORed into the stored mask before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        FeatureRows.FeatureRowCard(feature, space, this.$modifier, onClick, shape, lComposer, changed);
    }
}
