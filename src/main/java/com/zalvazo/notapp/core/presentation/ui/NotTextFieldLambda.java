/*
 * Captures every argument of one notOutlinedTextField call, from label through flags, so Compose
 * can re-run the text field with a fresh Composer. The constructor fixes the sixteen fields, and
 * invoke forwards them in the same order along with adjusted change masks. Callbacks such as
 * onValueChange and onFocusChange are only passed along, never called here.
 */
package com.zalvazo.notapp.core.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NotTextFieldLambda implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final Function1<? super java.lang.String, Unit> onValueChange;
    public final boolean enabled;
    public final String value;
    public final boolean readOnly;
    /**
     * Nullable Integer, passed through as is; a null value is forwarded as null.
     */
    public final Integer maxLines;
    public final float horizontalPadding;
    public final Function1<? super java.lang.Boolean, Unit> onFocusChange;
    public final Function0<Unit> onClick;
    public final boolean singleLine;
    public final boolean isError;
    public final TextStyle textStyle;
    /**
     * Change masks of the first call. Both are reworked in invoke, and only changed gets bit 0
     * added.
     */
    public final int changed;
    public final int changed2;
    /**
     * Forwarded as the final argument without any adjustment.
     */
    public final int flags;
    public NotTextFieldLambda(String label, Modifier modifier, Function1<? super java.lang.String, Unit> onValueChange, boolean enabled, String value, boolean readOnly, Integer maxLines, float horizontalPadding, Function1<? super java.lang.Boolean, Unit> onFocusChange, Function0<Unit> onClick, boolean singleLine, boolean isError, TextStyle textStyle, int changed, int changed2, int flags) {
        super();
        this.label = label;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.value = value;
        this.readOnly = readOnly;
        this.maxLines = maxLines;
        this.horizontalPadding = horizontalPadding;
        this.onFocusChange = onFocusChange;
        this.onClick = onClick;
        this.singleLine = singleLine;
        this.isError = isError;
        this.textStyle = textStyle;
        this.changed = changed;
        this.changed2 = changed2;
        this.flags = flags;
    }
    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        // p1, the second Function2 argument, is not used.
        Composer composer = (Composer)p0;
        int $changed = (int)RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        // Unlike changed, changed2 is not ORed with 0x1. It only passes through updateChangedFlags
        // so its stored flags suit the new call.
        int $changed2 = (int)RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        NotOutlinedTextFieldKt.notOutlinedTextField(this.label, this.modifier, this.onValueChange, this.enabled, this.value, this.readOnly, this.maxLines, this.horizontalPadding, this.onFocusChange, this.onClick, this.singleLine, this.isError, this.textStyle, composer, $changed, $changed2, this.flags);
        return kotlin.Unit.INSTANCE;
    }
}
