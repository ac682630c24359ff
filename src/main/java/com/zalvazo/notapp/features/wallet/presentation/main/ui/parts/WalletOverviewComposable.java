/*
 * Calls WalletBalanceCard again with the captured amount, scale and change flags when the Compose
 * runtime invokes it with a composer.
 */
package com.zalvazo.notapp.features.wallet.presentation.main.ui.parts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions2.p;

import kotlin.Unit;

public final class WalletOverviewComposable implements p {
    public final double amount;
    public final float scale;
    public final int changed;

    public WalletOverviewComposable(double amount, float scale, int changed) {
        this.amount = amount;
        this.scale = scale;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing in 1 sets the lowest flag bit, which Compose uses to force the call to run,
        // before the flags are normalised.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        WalletBalanceCard.accept(this.amount, this.scale, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
