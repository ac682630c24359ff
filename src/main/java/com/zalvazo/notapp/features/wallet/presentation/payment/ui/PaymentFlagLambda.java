/*
 * Restarts PaymentStatusIcon as a two-argument callback that holds the flag and changed bits
 * captured when it was created.
 */
package com.zalvazo.notapp.features.wallet.presentation.payment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions2.Invoke2;

import kotlin.Unit;

public final class PaymentFlagLambda implements Invoke2 {
    public final boolean flag;
    public final int changed;

    public PaymentFlagLambda(boolean flag, int changed) {
        this.flag = flag;
        this.changed = changed;
    }

    @Override // app.functions2.Invoke2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        boolean currentFlag = this.flag;
        int currentChanged = this.changed;
        // OR-ing 1 sets the force bit before updateChangedFlags, so the restarted call runs
        // instead of skipping. The composer's own changed argument is read and then ignored.
        PaymentResultScreenKt.PaymentStatusIcon(currentFlag, composer, RecomposeScopeImplKt.updateChangedFlags(currentChanged | 1));
        return Unit.INSTANCE;
    }
}
