/*
 * Re-runs NotIconWithText with the icon, description, modifier, optional tint, text style, packed
 * background colour, width, height and two masks captured at construction, taking the Composer and
 * an Integer on each call.
 */
package com.zalvazo.notapp.core.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.jetbrains.compose.resources.DrawableResource;

public final class IconLambda implements Function2 {
    public final DrawableResource icon;
    public final String contentDescription;
    public final Modifier modifier;
    /**
     * tint is a boxed Color and may be null, while backgroundColor holds a colour in its raw
     * packed long form.
     */
    public final Color tint;
    public final TextStyle textStyle;
    public final long backgroundColor;
    public final float width;
    public final float height;
    public final int changedFlags;
    public final int defaultFlags;

    public IconLambda(DrawableResource icon, String contentDescription, Modifier modifier, Color tint, TextStyle textStyle, long backgroundColor, float width, float height, int changedFlags, int defaultFlags) {
        this.icon = icon;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.tint = tint;
        this.textStyle = textStyle;
        this.backgroundColor = backgroundColor;
        this.width = width;
        this.height = height;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The cast that follows only checks the Integer argument's type; its value never reaches
        // the composable.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The changed mask gains bit 0 to force recomposition, while defaultFlags goes through
        // untouched, since it marks which parameters take defaults rather than what changed.
        NotIconWithTextKt.NotIconWithText(icon, contentDescription, this.modifier, tint, textStyle, backgroundColor, width, height, composer, updateChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
