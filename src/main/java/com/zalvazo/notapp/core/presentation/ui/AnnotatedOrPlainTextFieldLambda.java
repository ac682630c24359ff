/*
 * Re-runnable composable body for the filled buttons. It captures every argument of
 * NotFilledButton or NotFilledButtonText and, when Compose calls it with a Composer, makes the
 * matching call again with the same values. kind picks the target. text must be an AnnotatedString
 * for kind 0 and a String for any other kind, or the cast throws. changed and changed1 keep the
 * change masks of the original call.
 */
package com.zalvazo.notapp.core.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnnotatedOrPlainTextFieldLambda implements Function2 {
    public final CharSequence text;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0<Unit> onClick;
    public final float elevation;
    public final int color;
    public final boolean checked;
    public final TextStyle textStyle;
    public final float iconSize;
    /**
     * Change masks from the first call. changed is adjusted before reuse, while changed1 is
     * forwarded exactly as stored.
     */
    public final int changed;
    public final int changed1;
    public final int kind;
    public AnnotatedOrPlainTextFieldLambda(CharSequence text, boolean enabled, Modifier modifier, Function0<Unit> onClick, float elevation, int color, boolean checked, TextStyle textStyle, float iconSize, int changed, int changed1, int kind) {
        super();
        this.kind = kind;
        this.text = text;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.elevation = elevation;
        this.color = color;
        this.checked = checked;
        this.textStyle = textStyle;
        this.iconSize = iconSize;
        this.changed = changed;
        this.changed1 = changed1;
    }
    // Kind 0 recomposes the annotated button, any other kind the plain text one.
    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        // Only p0, the Composer, is read. The second Function2 argument p1 is ignored in both
        // branches.
        switch (this.kind) {
            case 0: {
                androidx.compose.ui.text.AnnotatedString text = (androidx.compose.ui.text.AnnotatedString)this.text;
                Composer composer = (Composer)p0;
                // ORs in bit 0 of the first mask, then passes the result through
                // updateChangedFlags so the stored flags fit this new call rather than the
                // original one.
                int $changed = (int)RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                NotFilledButtonKt.NotFilledButton(text, this.enabled, this.modifier, this.onClick, this.elevation, this.color, this.checked, this.textStyle, this.iconSize, composer, $changed, this.changed1);
                break;
            }
            default: {
                java.lang.String text = (java.lang.String)this.text;
                Composer composer = (Composer)p0;
                int $changed = (int)RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                NotFilledButtonKt.NotFilledButtonText(text, this.enabled, this.modifier, this.onClick, this.elevation, this.color, this.checked, this.textStyle, this.iconSize, composer, $changed, this.changed1);
                break;
            }
        }
        // Every branch ends here, so callers always get Unit.INSTANCE whichever button was drawn.
        return kotlin.Unit.INSTANCE;
    }
}
