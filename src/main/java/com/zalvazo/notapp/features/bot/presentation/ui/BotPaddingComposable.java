/*
 * Compose restart callback that re-invokes NotBotCollapsed with the stored bottom padding,
 * modifier and changed flags, setting bit 0 of the flags first. The changed argument it receives
 * is cast and null-checked through getClass, then ignored.
 */
package com.zalvazo.notapp.features.bot.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions2.Invoke2;

import kotlin.Unit;

public final class BotPaddingComposable implements Invoke2 {
    public final int changedFlags;
    public final Modifier modifier;
    public final float paddingBottom;

    public BotPaddingComposable(float paddingBottom, Modifier modifier, int changedFlags) {
        this.paddingBottom = paddingBottom;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // app.functions2.Invoke2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, stored flags of 0 become 1 before updateChangedFlags adjusts them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        NotBotCollapsedKt.NotBotCollapsed(this.paddingBottom, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
