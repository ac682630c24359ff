/*
 * Routes a restart callback to one of three payment composables that take text. The choice comes
 * from the classId captured at construction, and the call gets the stored text and changed flags.
 */
package com.zalvazo.notapp.features.wallet.presentation.payment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions2.Invoke2;

import kotlin.Unit;

public final class PaymentScreenLambda implements Invoke2 {
    public final int classId;
    public final String text;
    public final int changed;

    /**
     * The constructor takes text, then changed, then the selector id, which is not the order the
     * fields are declared in.
     */
    public PaymentScreenLambda(String text, int changed, int classId) {
        this.classId = classId;
        this.text = text;
        this.changed = changed;
    }

    @Override // app.functions2.Invoke2
    public final Object invoke(Object composerObject, Object changedObject) {
        int id = this.classId;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // 0 selects FailedBlock and 1 selects LoadingBlock. Any other value, including a negative
        // one, falls through to TrackingRow; for example, classId 5 renders TrackingRow.
        switch (id) {
            case 0:
                // Each branch sets bit 1 before updateChangedFlags so the restarted composable
                // runs rather than skipping.
                int failedChanged = this.changed | 1;
                String failedText = this.text;
                PaymentResultScreenKt.FailedBlock(composer, RecomposeScopeImplKt.updateChangedFlags(failedChanged), failedText);
                return Unit.INSTANCE;
            case 1:
                int loadingChanged = this.changed | 1;
                String loadingText = this.text;
                PaymentResultScreenKt.LoadingBlock(composer, RecomposeScopeImplKt.updateChangedFlags(loadingChanged), loadingText);
                return Unit.INSTANCE;
            default:
                int trackingChanged = this.changed | 1;
                String trackingText = this.text;
                PaymentResultScreenKt.TrackingRow(composer, RecomposeScopeImplKt.updateChangedFlags(trackingChanged), trackingText);
                return Unit.INSTANCE;
        }
    }
}
