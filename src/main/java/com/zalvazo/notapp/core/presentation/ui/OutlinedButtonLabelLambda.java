/*
 * Three-argument composable that draws text in a color supplied at call time. p0 is a boxed Color,
 * p1 the Composer and p2 the caller's change mask. It checks whether the color changed, skips the
 * work when Compose allows, and otherwise calls Text with the stored text and style.
 */
package com.zalvazo.notapp.core.presentation.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function3;

/** Label of NotOutlinedButton, drawn in the content color it receives. */
public final class OutlinedButtonLabelLambda implements Function3 {
    public final AnnotatedString text;
    public final TextStyle style;
    public OutlinedButtonLabelLambda(AnnotatedString text, TextStyle style) {
        super();
        this.text = text;
        this.style = style;
    }
    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {
        long color = ((Color)p0).unbox_impl();
        Composer composer = (Composer)p1;
        int $changed = ((Number)p2).intValue();
        // If the caller left bits 1–2 unset, the color's state is computed here: 0x4 when the
        // Composer sees a new value, 0x2 when it is the same.
        if (($changed & 0x6) == 0) {
            $changed |= ((composer.changed(color)) ? 0x4 : 0x2);
        }
        // The body runs unless the masked bits equal 0x12. For example, mask 0x2 gives 0x2 & 0x13
        // = 0x2, which is not 0x12, so Text is drawn. Mask 0x12 lets Compose skip the body.
        if (composer.shouldExecute(($changed & 0x13) != 0x12, $changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1514404450, $changed, -1, "com.zalvazo.notapp.core.presentation.ui.NotOutlinedButton.<anonymous> (NotOutlinedButton.kt:36)");
            }
            // $changed << 6 & 0x380 moves the color's two-bit state from bits 1–2 into the slot of
            // Text's third parameter, which is color.
            TextKt.Text_Z58ophY(this.text, null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, this.style, composer, $changed << 6 & 0x380, 0x6000, 0x3bffa);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reuses the previous output of this group when the body is skipped.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
