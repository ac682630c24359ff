/*
 * Stores every argument of a NotNumberOutlinedTextFieldWithValidators call and makes that call
 * again with the given Composer each time invoke runs, returning Unit.INSTANCE. The eleven value
 * fields go across in constructor order. fontSize, fontWeight and fontStyle are int flag words,
 * not text styling, and each of the three is prepared differently before the call.
 */
package com.zalvazo.notapp.core.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import java.util.List;

public final class TextFieldContent implements c7.p {
    public final String text;
    public final List items;
    public final c7.l_2 onClick;
    public final Modifier modifier;
    public final String description;
    /**
     * A boxed Integer, so it may be null; it is passed on as is, with no unboxing.
     */
    public final Integer maxLines;
    public final float padding;
    public final boolean isError;
    public final c7.l_2 contentColor;
    public final c7.l_2 onRemove;
    public final c7.a_2 alignment;
    public final int fontSize;
    public final int fontWeight;
    public final int fontStyle;

    public TextFieldContent(String text, List items, c7.l_2 onClick, Modifier modifier, String description, Integer maxLines, float padding, boolean isError, c7.l_2 contentColor, c7.l_2 onRemove, c7.a_2 alignment, int fontSize, int fontWeight, int fontStyle) {
        this.text = text;
        this.items = items;
        this.onClick = onClick;
        this.modifier = modifier;
        this.description = description;
        this.maxLines = maxLines;
        this.padding = padding;
        this.isError = isError;
        this.contentColor = contentColor;
        this.onRemove = onRemove;
        this.alignment = alignment;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only the first flag word gets bit 0; for example, a stored 8 becomes 9 before
        // updateChangedFlags.
        int $changedSecondary = RecomposeScopeImplKt.updateChangedFlags(this.fontSize | 1);
        // This second word skips the force bit, and fontStyle goes on unchanged, the same handling
        // ListSectionContent gives its second and third words.
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.fontWeight);
        NotNumberOutlinedTextFieldWithValidatorsKt.NotNumberOutlinedTextFieldWithValidators(this.text, this.items, this.onClick, this.modifier, this.description, this.maxLines, this.padding, this.isError, this.contentColor, this.onRemove, this.alignment, composer, $changedSecondary, $changed1, this.fontStyle);
        return Unit.INSTANCE;
    }
}
