/*
 * Makes one of three composable calls again: NotClickableCircleCard, UserBubble.Content or
 * UserMediaBubble.Content, picked by which constructor built the object. Each constructor fixes
 * variant at 0, 1 or 2 and puts its two call-specific arguments into the untyped first and second
 * fields. modifier, padding and fontSize are common to all three calls. invoke switches on
 * variant, casts first and second back to the types the matching constructor stored, and returns
 * Unit.INSTANCE.
 */
package com.zalvazo.notapp.core.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import com.zalvazo.notapp.core.presentation.ui.chat.bubbles.UserBubble;
import com.zalvazo.notapp.core.presentation.ui.chat.bubbles.UserMediaBubble;
import kotlin.Unit;

public final class ComposableAdapter implements c7.p {
    /**
     * Typed as Object because what it holds depends on variant: the callback for 0, the text for 1
     * and the item for 2.
     */
    public final Object first;
    /**
     * Holds the block for variant 0, the TextStyle for variant 1 and the text for variant 2.
     */
    public final Object second;

    public final Modifier modifier;
    public final float padding;
    public final int fontSize;

    public ComposableAdapter(Modifier modifier, float padding, c7.a_2 callback, c7.q block, int fontSize) {
        this.variant = 0;
        this.first = callback;
        this.second = block;
        this.modifier = modifier;
        this.padding = padding;
        this.fontSize = fontSize;
    }

    public ComposableAdapter(Object item, String text, Modifier modifier, float padding, int fontSize) {
        this.variant = 2;
        this.first = item;
        this.second = text;
        this.modifier = modifier;
        this.padding = padding;
        this.fontSize = fontSize;
    }

    public ComposableAdapter(String text, Modifier modifier, float padding, TextStyle textStyle, int fontSize) {
        this.variant = 1;
        this.first = text;
        this.second = textStyle;
        this.modifier = modifier;
        this.padding = padding;
        this.fontSize = fontSize;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The variant tells which constructor filled the fields
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // fontSize serves only as the stored flags word here; ORing in 1 sets the force
                // bit, so a stored 4 becomes 5 before updateChangedFlags.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.fontSize | 1);
                NotClickableCircleCardKt.NotClickableCircleCard(this.modifier, this.padding, (c7.a_2) this.first, (c7.q) this.second, composer, $changed);
                break;
            }
            case 1: {
                Composer composer2 = (Composer) composerArg;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.fontSize | 1);
                UserBubble.Content((String) this.first, this.modifier, this.padding, (TextStyle) this.second, composer2, $changed);
                break;
            }
            // Any variant other than 0 or 1 ends up here. The constructors set only 2 besides
            // those, so this branch serves the item-and-text constructor.
            default: {
                Composer composer3 = (Composer) composerArg;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.fontSize | 1);
                UserMediaBubble.Content(this.first, (String) this.second, this.modifier, this.padding, composer3, $changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Each constructor sets it once and the field is final, so the casts in invoke match the types
     * that constructor stored.
     */
    public final int variant;
}
