/*
 * Holds every argument of one OtpTextField call and makes that call again when invoked with a
 * Composer, so the text field can run a second time with the same inputs. The constructor only
 * stores its twelve arguments. invoke casts its first argument to Composer, ignores the second,
 * derives a flags word from textFieldColors and returns Unit.INSTANCE.
 */
package com.zalvazo.notapp.core.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ButtonContent implements c7.p {
    public final String modifier;
    public final Modifier cursorColor;
    public final float cursorWidth;
    public final boolean cursorHeight;
    public final boolean contentPadding;
    public final float cornerRadius;
    public final c7.l_2 onValueChange;
    public final c7.l_2 onComplete;
    public final c7.a_2 length;
    public final int error;
    public final int textFieldColors;
    public final int lines;

    public ButtonContent(String modifier, Modifier cursorColor, float cursorWidth, boolean cursorHeight, boolean contentPadding, float cornerRadius, c7.l_2 onValueChange, c7.l_2 onComplete, c7.a_2 length, int error, int textFieldColors, int lines) {
        this.modifier = modifier;
        this.cursorColor = cursorColor;
        this.cursorWidth = cursorWidth;
        this.cursorHeight = cursorHeight;
        this.contentPadding = contentPadding;
        this.cornerRadius = cornerRadius;
        this.onValueChange = onValueChange;
        this.onComplete = onComplete;
        this.length = length;
        this.error = error;
        this.textFieldColors = textFieldColors;
        this.lines = lines;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // ORing in 1 sets bit 0, the force bit, before updateChangedFlags runs; for example, a
        // stored 6 becomes 7. Inside this class, textFieldColors is used only as this flags word.
        int $changedSecondary = RecomposeScopeImplKt.updateChangedFlags(this.textFieldColors | 1);
        // The stored fields go across in constructor order, with the Composer and the updated
        // flags placed between error and lines. lines is passed as stored, without the force bit
        // and without updateChangedFlags.
        OtpTextFieldKt.OtpTextField(this.modifier, this.cursorColor, this.cursorWidth, this.cursorHeight, this.contentPadding, this.cornerRadius, this.onValueChange, this.onComplete, this.length, this.error, composer, $changedSecondary, this.lines);
        return Unit.INSTANCE;
    }
}
