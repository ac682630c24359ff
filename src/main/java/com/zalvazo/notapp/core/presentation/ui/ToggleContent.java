/*
 * Keeps the nine values of a NotOutlinedButtonBase call and makes the call again when invoked with
 * a Composer, ignoring the second invoke argument and returning Unit.INSTANCE. Eight fields go to
 * the button in constructor order. fontSize is used only as the changed-flags word.
 */
package com.zalvazo.notapp.core.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ToggleContent implements c7.p {
    public final boolean checked;
    public final Modifier modifier;
    public final c7.a_2 onClick;
    /**
     * An int passed straight to the button; its range is not checked here.
     */
    public final int style;
    public final float width;
    public final float height;
    public final float cornerRadius;
    public final c7.q content;
    public final int fontSize;

    public ToggleContent(boolean checked, Modifier modifier, c7.a_2 onClick, int style, float width, float height, float cornerRadius, c7.q content, int fontSize) {
        this.checked = checked;
        this.modifier = modifier;
        this.onClick = onClick;
        this.style = style;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.content = content;
        this.fontSize = fontSize;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // ORing in 1 sets the force bit before updateChangedFlags; a stored 2 becomes 3.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.fontSize | 1);
        NotOutlinedButtonBaseKt.NotOutlinedButtonBase(this.checked, this.modifier, this.onClick, this.style, this.width, this.height, this.cornerRadius, this.content, composer, $changed);
        return Unit.INSTANCE;
    }
}
