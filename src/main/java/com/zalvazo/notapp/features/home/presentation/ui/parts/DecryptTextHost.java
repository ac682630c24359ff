/*
 * Restart callback for DecryptTextKt.DecryptText. It holds every argument of one earlier call and
 * replays that call with a new composer. The second invoke argument is ignored.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import app.functions2.Invoke1;
import app.functions2.Invoke2;
import kotlin.Unit;

public final class DecryptTextHost implements Invoke2 {
    public final String text;
    public final String label;
    public final Modifier modifier;
    public final TextStyle style;
    public final float alpha;
    public final long color;
    public final long background;
    public final float padding;
    public final Invoke1 content;
    /**
     * Change flags from the original call. They are adjusted on each replay, not stored back.
     */
    public final int flags;

    public DecryptTextHost(String text, String label, Modifier modifier, TextStyle style, float alpha, long color, long background, float padding, Invoke1 content, int flags) {
        this.text = text;
        this.label = label;
        this.modifier = modifier;
        this.style = style;
        this.alpha = alpha;
        this.color = color;
        this.background = background;
        this.padding = padding;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer)o;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The lowest bit is set and updateChangedFlags is applied first, so the replayed call
        // treats itself as a forced restart. All other arguments, including the content callback,
        // are passed exactly as captured.
        DecryptTextKt.DecryptText(this.text, this.label, this.modifier, this.style, this.alpha, this.color, this.background, this.padding, this.content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
