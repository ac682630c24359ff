/*
 * Re-runnable composable body for the outlined buttons. It keeps every argument of
 * NotOutlinedButtonText or NotOutlinedButton and repeats that call when Compose supplies a
 * Composer. kind decides which function runs, and it also fixes the required type of text: a
 * String for kind 0, an AnnotatedString otherwise. A mismatch throws ClassCastException. The kind
 * mapping is the reverse of the filled-button lambda.
 */
package com.zalvazo.notapp.core.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnnotatedOrPlainTextLambda implements Function2 {
    public final CharSequence text;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0<Unit> onClick;
    /**
     * Forwarded unchanged as the fifth argument of both button calls.
     */
    public final int flags;
    public final float iconSize;
    public final TextStyle textStyle;
    public final float paddingHorizontal;
    public final float paddingVertical;
    /**
     * changed is rewritten before each call, while changed1 is passed on as it was captured.
     */
    public final int changed;
    public final int changed1;
    public final int kind;
    public AnnotatedOrPlainTextLambda(CharSequence text, boolean enabled, Modifier modifier, Function0<Unit> onClick, int flags, float iconSize, TextStyle textStyle, float paddingHorizontal, float paddingVertical, int changed, int changed1, int kind) {
        super();
        this.kind = kind;
        this.text = text;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.flags = flags;
        this.iconSize = iconSize;
        this.textStyle = textStyle;
        this.paddingHorizontal = paddingHorizontal;
        this.paddingVertical = paddingVertical;
        this.changed = changed;
        this.changed1 = changed1;
    }
    // Kind 0 recomposes the plain text button, any other kind the annotated one.
    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        // p1 is never read; all inputs come from the captured fields plus the Composer in p0.
        switch (this.kind) {
            case 0: {
                java.lang.String text = (java.lang.String)this.text;
                Composer composer = (Composer)p0;
                // Sets bit 0 of the saved first mask and runs it through updateChangedFlags.
                // Skipping this would hand the stale flags of the first call to the new one.
                int $changed = (int)RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                NotOutlinedButtonKt.NotOutlinedButtonText(text, this.enabled, this.modifier, this.onClick, this.flags, this.iconSize, this.textStyle, this.paddingHorizontal, this.paddingVertical, composer, $changed, this.changed1);
                break;
            }
            default: {
                androidx.compose.ui.text.AnnotatedString text = (androidx.compose.ui.text.AnnotatedString)this.text;
                Composer composer = (Composer)p0;
                int $changed = (int)RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                NotOutlinedButtonKt.NotOutlinedButton(text, this.enabled, this.modifier, this.onClick, this.flags, this.iconSize, this.textStyle, this.paddingHorizontal, this.paddingVertical, composer, $changed, this.changed1);
                break;
            }
        }
        // Returns Unit.INSTANCE on both branches, since the button functions produce no value.
        return kotlin.Unit.INSTANCE;
    }
}
