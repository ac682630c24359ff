/*
 * Re-runs ProfileAvatar with the text, modifier, painter, size, packed tint colour and changed
 * mask captured at construction, taking the Composer and an Integer on each call.
 */
package com.zalvazo.notapp.core.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PainterLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final Painter painter;
    public final float size;
    public final long tint;
    public final int changedFlags;

    public PainterLambda(String text, Modifier modifier, Painter painter, float size, long tint, int changedFlags) {
        this.text = text;
        this.modifier = modifier;
        this.painter = painter;
        this.size = size;
        this.tint = tint;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The cast that follows only checks the type; the Integer's value is not used.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Bit 0 is added on each call so the re-run is forced; a stored mask of 0 is forwarded as
        // updateChangedFlags(1).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ProfileAvatarKt.ProfileAvatar(text, modifier, this.painter, size, tint, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
