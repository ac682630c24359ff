/*
 * Replays one of two composables from fields captured at construction, acting as a two-argument
 * function of a Composer and an int. The chosen constructor fixes a variant tag and stores its
 * typed inputs in the untyped content and extra slots. Invoke then uses the tag to decide how to
 * cast them back and whether to call QuestionBlock or PhoneBlock. Both paths share the three
 * booleans, the four callbacks, the modifier and the changed-flag handling.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import app.login.stepblock.PhoneBlockKt;
import app.survey.state.Question;
import kotlin.Unit;

public final class StepBlockWrapper implements c7.p {

    /**
     * Variant tag: 0 is set only by the Question constructor and 1 only by the String constructor.
     * The content and extra casts in invoke depend on this pairing.
     */
    public final int variant;
    /**
     * Holds a Question when the variant is 0 and a String when it is 1.
     */
    public final Object content;
    /**
     * Holds the nullable Integer selection when the variant is 0 and the options List when it is
     * 1.
     */
    public final Object extra;
    public final boolean isEnabled;
    public final boolean isChecked;
    public final boolean isReadOnly;
    public final c7.l_2 onFirstChange;
    public final c7.a_2 onFirstClick;
    public final c7.l_2 onSecondChange;
    public final c7.a_2 onSecondClick;
    public final Modifier modifier;
    public final int changedBits;


    public StepBlockWrapper(
        final Question question,
        final Integer selectedIndex,
        final boolean isEnabled,
        final boolean isChecked,
        final boolean isReadOnly,
        final c7.l_2 onFirstChange,
        final c7.a_2 onFirstClick,
        final c7.l_2 onSecondChange,
        final c7.a_2 onSecondClick,
        final Modifier modifier,
        final int changedBits
    ) {
        this.variant = 0;
        this.content = question;
        this.extra = selectedIndex;
        this.isEnabled = isEnabled;
        this.isChecked = isChecked;
        this.isReadOnly = isReadOnly;
        this.onFirstChange = onFirstChange;
        this.onFirstClick = onFirstClick;
        this.onSecondChange = onSecondChange;
        this.onSecondClick = onSecondClick;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    /**
     * Unlike the Question constructor, this one takes both change callbacks before both click
     * callbacks. Match a call site against this order, not the field order.
     */
    public StepBlockWrapper(
        final String value,
        final List options,
        final boolean isEnabled,
        final boolean isChecked,
        final boolean isReadOnly,
        final c7.l_2 onFirstChange,
        final c7.l_2 onSecondChange,
        final c7.a_2 onFirstClick,
        final c7.a_2 onSecondClick,
        final Modifier modifier,
        final int changedBits
    ) {
        this.variant = 1;
        this.content = value;
        this.extra = options;
        this.isEnabled = isEnabled;
        this.isChecked = isChecked;
        this.isReadOnly = isReadOnly;
        this.onFirstChange = onFirstChange;
        this.onSecondChange = onSecondChange;
        this.onFirstClick = onFirstClick;
        this.onSecondClick = onSecondClick;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // Only variants 0 and 1 can be produced by the constructors, so the default branch always
        // means the phone variant.
        switch (this.variant) {
            case 0: {
                Question q = (Question) this.content;
                Integer sel = (Integer) this.extra;
                Composer composer = (Composer) o;
                ((Number)o2).intValue();
                // Bit 1 is ORed into the captured flags and passed through updateChangedFlags
                // before QuestionBlock is replayed; the int argument is ignored.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                QuestionBlock.QuestionBlock(q, sel, this.isEnabled, this.isChecked, this.isReadOnly, this.onFirstChange, this.onFirstClick, this.onSecondChange, this.onSecondClick, this.modifier, composer, $changed);
            } break;
            default: {
                String value = (String) this.content;
                List opts = (List) this.extra;
                Composer composer = (Composer) o;
                ((Number)o2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // PhoneBlock receives the callbacks in the order this variant's constructor took
                // them: both change callbacks first, then both click callbacks.
                PhoneBlockKt.PhoneBlock(value, opts, this.isEnabled, this.isChecked, this.isReadOnly, this.onFirstChange, this.onSecondChange, this.onFirstClick, this.onSecondClick, this.modifier, composer, $changed);
            } break;
        }
        return Unit.INSTANCE;
    }
}
