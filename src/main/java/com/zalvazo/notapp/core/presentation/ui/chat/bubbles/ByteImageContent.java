/*
 * Stores image bytes, a label, a Modifier, a width and height in dp, and a changed mask. This lets
 * UserImageBubble.showUserImage be called later through Invoke2 with a Composer. There is only one
 * target, so there is no kind field.
 */
package com.zalvazo.notapp.core.presentation.ui.chat.bubbles;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions2.Invoke2;

import kotlin.Unit;

public final class ByteImageContent implements Invoke2 {
    public final byte[] $bytes;
    public final int $changed;
    public final String $label;
    public final Modifier $modifier;
    public final float $widthDp;
    public final float $heightDp;

    public ByteImageContent(byte[] pBytes, String pLabel, Modifier pModifier, float pWidthDp, float pHeightDp, int pChanged) {
        this.$bytes = pBytes;
        this.$label = pLabel;
        this.$modifier = pModifier;
        this.$widthDp = pWidthDp;
        this.$heightDp = pHeightDp;
        this.$changed = pChanged;
    }

    @Override
    public final Object invoke(Object pA, Object pB) {
        Composer lComposer = (Composer) pA;
        int lParam = (Integer) pB;
        // For example, a stored mask of 6 becomes 6 | 1 = 7 before updateChangedFlags. The second
        // argument must be a non-null Integer, because it is unboxed.
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        UserImageBubble.showUserImage(this.$bytes, this.$label, this.$modifier, this.$widthDp, this.$heightDp, lComposer, $changed1);
        return Unit.INSTANCE;
    }
}
