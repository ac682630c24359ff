/*
 * Stores every argument of TypewriterTextKt.TypewriterText, including two changed masks and a
 * defaults bitmask. This lets the call be replayed later through Invoke2 once a Composer is
 * supplied. invoke casts its first argument to Composer and its second to Integer. Both kind
 * branches then make the same call with the same fields, so the outcome is the same whatever the
 * kind.
 */
package com.zalvazo.notapp.core.presentation.ui.chat;

import androidx.compose.animation.core.Easing;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import app.functions2.Invoke0;
import app.functions2.Invoke2;

import kotlin.Unit;

public final class ChatContentLambda implements Invoke2 {
    public final float $alpha;
    public final Integer $badge;
    /**
     * This is the first changed mask. On each call it has 1 ORed in before it goes through
     * updateChangedFlags.
     */
    public final int $changed;
    /**
     * This is the second changed mask. It goes through updateChangedFlags as stored, without the
     * OR that the first mask gets.
     */
    public final int $changed1;
    public final TextStyle $contentStyle;
    public final int $defaultEndPaddingPx;
    public final int $defaultStartPaddingPx;
    /**
     * Forwarded untouched as the last argument of TypewriterText. No flag update is applied to it.
     */
    public final int $defaultsBitmask;
    public final Easing $easing;
    public final boolean $enabled;
    public final int $maxLines;
    public final int $minLines;
    public final Modifier $modifier;
    public final Invoke0 $onClick;
    public final String $text;
    public final long $typingSpeedMillis;
    /**
     * Only 0 is tested. Every other value, including negative ones, takes the second branch.
     */
    public final int kind;

    public ChatContentLambda(String pText, Modifier pModifier, TextStyle pContentStyle,
                                     long pTypingSpeedMillis,
                                     boolean pEnabled,
                                     float pAlpha,
                                     int pMaxLines,
                                     int pMinLines,
                                     int pDefaultStartPaddingPx,
                                     int pDefaultEndPaddingPx,
                                     Integer pBadge,
                                     Easing pEasing,
                                     Invoke0 pOnClick,
                                     int pChanged,
                                     int pChanged1,
                                     int pDefaultsBitmask,
                                     int pKind) {
        this.kind = pKind;
        this.$text = pText;
        this.$modifier = pModifier;
        this.$contentStyle = pContentStyle;
        this.$typingSpeedMillis = pTypingSpeedMillis;
        this.$enabled = pEnabled;
        this.$alpha = pAlpha;
        this.$maxLines = pMaxLines;
        this.$minLines = pMinLines;
        this.$defaultStartPaddingPx = pDefaultStartPaddingPx;
        this.$defaultEndPaddingPx = pDefaultEndPaddingPx;
        this.$badge = pBadge;
        this.$easing = pEasing;
        this.$onClick = pOnClick;
        this.$changed = pChanged;
        this.$changed1 = pChanged1;
        this.$defaultsBitmask = pDefaultsBitmask;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0:
                // Unboxing the second argument throws NullPointerException if it is null. If the
                // first argument is not a Composer, the cast throws ClassCastException.
                return typewriterForKindZero((Composer) a, (Integer) b);
            default:
                return typewriterForOtherKinds((Composer) a, (Integer) b);
        }
    }

    private Object typewriterForKindZero(Composer lComposer, int lParam) {
        // For example, a stored $changed of 4 reaches updateChangedFlags as 4 | 1 = 5. A mask that
        // already has bit 0 set passes through unchanged.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        // The argument order must match TypewriterText's parameters exactly. The thirteen captured
        // values come first, then the Composer, then both masks and the defaults bitmask.
        TypewriterTextKt.TypewriterText(this.$text, this.$modifier, this.$contentStyle, this.$typingSpeedMillis, this.$enabled, this.$alpha, this.$maxLines, this.$minLines, this.$defaultStartPaddingPx, this.$defaultEndPaddingPx, this.$badge, this.$easing, this.$onClick, lComposer, $changed, $changed1, this.$defaultsBitmask);
        return Unit.INSTANCE;
    }

    private Object typewriterForOtherKinds(Composer lComposer, int lParam) {
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        TypewriterTextKt.TypewriterText(this.$text, this.$modifier, this.$contentStyle, this.$typingSpeedMillis, this.$enabled, this.$alpha, this.$maxLines, this.$minLines, this.$defaultStartPaddingPx, this.$defaultEndPaddingPx, this.$badge, this.$easing, this.$onClick, lComposer, $changed, $changed1, this.$defaultsBitmask);
        return Unit.INSTANCE;
    }
}
