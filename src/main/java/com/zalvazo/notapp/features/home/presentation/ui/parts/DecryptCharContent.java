/*
 * Restart callback that redraws one animated character. When Compose calls it with a composer, it
 * calls DecryptTextKt.AnimatedChar again with the character, visibility, style, colour and alpha
 * captured at construction. The second argument is ignored.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import app.functions2.Invoke2;
import kotlin.Unit;

public final class DecryptCharContent implements Invoke2 {
    public final char character;
    public final boolean visible;
    public final TextStyle style;
    public final long color;
    public final float alpha;
    public final int flags;

    public DecryptCharContent(char character, boolean visible, TextStyle style, long color, float alpha, int flags) {
        this.character = character;
        this.visible = visible;
        this.style = style;
        this.color = color;
        this.alpha = alpha;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer)o;
        // Sets the lowest bit of the saved flags and passes them through updateChangedFlags before
        // reuse, as Compose restart callbacks do. Without this, the re-run call would get stale
        // change bits.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DecryptTextKt.AnimatedChar(this.character, this.visible, this.style, this.color, this.alpha, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
