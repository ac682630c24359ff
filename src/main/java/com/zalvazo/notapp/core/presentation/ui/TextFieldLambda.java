/*
 * Re-runs NotMultiLineTextField with the text, modifier, change and focus callbacks, placeholder,
 * enabled flag, optional length limit, spacing, option flags, minimum line count and two masks
 * captured at construction.
 */
package com.zalvazo.notapp.core.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final String placeholder;
    public final boolean enabled;
    /**
     * Boxed, so null is a possible value and is forwarded as is.
     */
    public final Integer maxLength;
    public final float spacing;
    /**
     * flags is an argument of the text field itself and is separate from the two Compose masks
     * below.
     */
    public final int flags;
    public final Function1 onFocusChange;
    public final int minLines;
    public final int changedFlags;
    public final int defaultFlags;

    public TextFieldLambda(String text, Modifier modifier, Function1 onValueChange, String placeholder, boolean enabled, Integer maxLength, float spacing, int flags, Function1 onFocusChange, int minLines, int changedFlags, int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.maxLength = maxLength;
        this.spacing = spacing;
        this.flags = flags;
        this.onFocusChange = onFocusChange;
        this.minLines = minLines;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The cast that follows only checks the type; the Integer value is ignored.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Bit 0 forces the re-run; for instance a stored mask of 48 becomes
        // updateChangedFlags(49).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // As in IconLambda, the default mask is passed as stored.
        int updateChangedFlags1 = defaultFlags;
        NotMultiLineTextFieldKt.NotMultiLineTextField(text, modifier, this.onValueChange, placeholder, enabled, maxLength, spacing, flags, onFocusChange, minLines, composer, updateChangedFlags, updateChangedFlags1);
        return Unit.INSTANCE;
    }
}
