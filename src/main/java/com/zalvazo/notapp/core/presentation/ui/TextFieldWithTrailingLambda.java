/*
 * Re-runs NotNumberOutlinedTextField with the text, modifier, change callback, single-line flag,
 * label, optional length limit, spacing, enabled flag, leading and trailing icon lambdas, click
 * handler and two masks captured at construction, taking the Composer and an Integer on each call.
 */
package com.zalvazo.notapp.core.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldWithTrailingLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final boolean singleLine;
    public final String label;
    /**
     * Boxed, so null may be stored and is forwarded unchanged.
     */
    public final Integer maxLength;
    public final float spacing;
    public final boolean enabled;
    public final Function1 leadingIcon;
    public final Function1 trailingIcon;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public TextFieldWithTrailingLambda(String text, Modifier modifier, Function1 onValueChange, boolean singleLine, String label, Integer maxLength, float spacing, boolean enabled, Function1 leadingIcon, Function1 trailingIcon, Function0 onClick, int changedFlags, int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.singleLine = singleLine;
        this.label = label;
        this.maxLength = maxLength;
        this.spacing = spacing;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The cast that follows only confirms that an Integer arrived; its value plays no part.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Only this first mask gains bit 0, which forces the re-run; a stored 2 becomes
        // updateChangedFlags(3).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Unlike TextFieldLambda, the second mask also goes through updateChangedFlags, though no
        // bit is added to it first.
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(defaultFlags);
        NotNumberOutlinedTextFieldKt.NotNumberOutlinedTextField(text, modifier, this.onValueChange, singleLine, label, maxLength, spacing, enabled, leadingIcon, trailingIcon, onClick, composer, updateChangedFlags, updateChangedFlags1);
        return Unit.INSTANCE;
    }
}
