/*
 * Captures the arguments of one NotCoinAmount call so Compose can repeat it with a fresh Composer.
 * text, styles, shadow, alpha and color are kept as given and forwarded in order, and the result
 * is always Unit.
 */
package com.zalvazo.notapp.core.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

/** Recomposes NotCoinAmount with the captured arguments. */
public final class NotTextLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final String contentDescription;
    /**
     * Color held as a packed long, the form Compose uses for Color values, and handed on
     * unchanged.
     */
    public final long color;
    public final TextStyle style;
    public final TextStyle placeholderStyle;
    public final Shadow shadow;
    public final float alpha;
    /**
     * changed gets bit 0 and updateChangedFlags before reuse, while changed1 is forwarded
     * untouched.
     */
    public final int changed;
    public final int changed1;
    public NotTextLambda(String text, Modifier modifier, String contentDescription, long color, TextStyle style, TextStyle placeholderStyle, Shadow shadow, float alpha, int changed, int changed1) {
        super();
        this.text = text;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.color = color;
        this.style = style;
        this.placeholderStyle = placeholderStyle;
        this.shadow = shadow;
        this.alpha = alpha;
        this.changed = changed;
        this.changed1 = changed1;
    }
    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        // Only p0 is read; p1 is ignored.
        Composer composer = (Composer)p0;
        int $changed = (int)RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        NotCoinAmountKt.NotCoinAmount(this.text, this.modifier, this.contentDescription, this.color, this.style, this.placeholderStyle, this.shadow, this.alpha, composer, $changed, this.changed1);
        return kotlin.Unit.INSTANCE;
    }
}
