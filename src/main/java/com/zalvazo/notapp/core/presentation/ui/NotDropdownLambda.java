/*
 * Captures the arguments of one NotOutlinedTextFieldWithValidators call so Compose can run that
 * call again with a fresh Composer. All fifteen fields are set once in the constructor and then
 * forwarded in the same order. invoke is the only behaviour, and it always returns Unit.
 */
package com.zalvazo.notapp.core.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes NotOutlinedTextFieldWithValidators with the captured arguments. */
public final class NotDropdownLambda implements Function2 {
    public final String title;
    /**
     * Raw List field filled from the constructor's List<String>, and passed on as the dropdown's
     * item list.
     */
    public final List items;
    public final Function1<? super java.lang.Integer, Unit> onSelect;
    public final Modifier modifier;
    public final String hint;
    public final boolean expanded;
    /**
     * Boxed Integer, so null is allowed and is forwarded unchanged.
     */
    public final Integer selectedIndex;
    public final float menuWidth;
    public final Function0<Unit> onDismiss;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final int changed;
    public final int changed1;
    /**
     * Passed last and unchanged, unlike the two change masks.
     */
    public final int flags;
    public NotDropdownLambda(String title, List<java.lang.String> items, Function1<? super java.lang.Integer, Unit> onSelect, Modifier modifier, String hint, boolean expanded, Integer selectedIndex, float menuWidth, Function0<Unit> onDismiss, boolean enabled, boolean readOnly, TextStyle textStyle, int changed, int changed1, int flags) {
        super();
        this.title = title;
        this.items = items;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.hint = hint;
        this.expanded = expanded;
        this.selectedIndex = selectedIndex;
        this.menuWidth = menuWidth;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.changed = changed;
        this.changed1 = changed1;
        this.flags = flags;
    }
    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        // p1 is ignored; only the Composer from p0 is used.
        Composer composer = (Composer)p0;
        int $changed = (int)RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        // Only the first mask gets bit 0 set, but both masks go through updateChangedFlags before
        // reuse. changed1 with value 0 therefore still passes through the conversion.
        int $changed1 = (int)RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        NotOutlinedTextFieldWithValidatorsKt.NotOutlinedTextFieldWithValidators(this.title, this.items, this.onSelect, this.modifier, this.hint, this.expanded, this.selectedIndex, this.menuWidth, this.onDismiss, this.enabled, this.readOnly, this.textStyle, composer, $changed, $changed1, this.flags);
        return kotlin.Unit.INSTANCE;
    }
}
