/*
 * Captures every argument of one ConfirmBlock call so the call can be replayed later as a
 * two-argument function taking a Composer and an int. Each invoke calls ConfirmBlock again with
 * the stored step counts, header, content, modifier and recomputed changed flags.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class StepBlockRenderer implements c7.p {

    public final int currentStep;
    public final int totalSteps;
    public final c7.l_2 header;
    public final c7.l_2 content;
    public final Modifier modifier;
    public final int changedBits;

    public StepBlockRenderer(
        final int currentStep,
        final int totalSteps,
        final c7.l_2 header,
        final c7.l_2 content,
        final Modifier modifier,
        final int changedBits
    ) {
        this.currentStep = currentStep;
        this.totalSteps = totalSteps;
        this.header = header;
        this.content = content;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }


    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number)o2).intValue();
        // ORs in bit 1, the bit Compose's restart convention uses to force the call. The result is
        // run through updateChangedFlags so ConfirmBlock receives adjusted flags rather than the
        // raw captured bits.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ConfirmBlock.ConfirmBlock(this.currentStep, this.totalSteps, this.header, this.content, this.modifier, composer, $changed);
        return Unit.INSTANCE;
    }
}
