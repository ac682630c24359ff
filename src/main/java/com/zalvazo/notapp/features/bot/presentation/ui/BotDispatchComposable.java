/*
 * Compose restart callback that re-runs one of four composables with a stored Invoke0 callback and
 * stored changed flags. Its invoke takes a Composer and a boxed changed int, ignores the int, and
 * dispatches on classId, so one class serves the bot avatar, two wallet-summary error states and
 * the payment error block.
 */
package com.zalvazo.notapp.features.bot.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions2.Invoke0;
import app.functions2.Invoke2;

import com.zalvazo.notapp.features.home.presentation.ui.parts.HomeSnapshotCardsKt;
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.PatoghWalletSummaryCardKt;
import com.zalvazo.notapp.features.wallet.presentation.payment.ui.PaymentResultScreenKt;

import kotlin.Unit;

public final class BotDispatchComposable implements Invoke2 {
    // Selects which composable is restarted with the shared callback
    public final int classId;
    public final Invoke0 avatar;
    public final int changedFlags;

    /**
     * The parameter order (flags, id, callback) differs from the field order, so callers must pass
     * changedFlags first.
     */
    public BotDispatchComposable(int changedFlags, int classId, Invoke0 avatar) {
        this.classId = classId;
        this.avatar = avatar;
        this.changedFlags = changedFlags;
    }

    @Override // app.functions2.Invoke2
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.classId;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only 0, 1 and 2 are matched, and any other classId, such as 3 or -1, falls through to
        // PaymentResultScreenKt.ErrorBlock.
        switch (classId) {
            case 0:
                // Bit 0 is set before updateChangedFlags runs, so stored flags of 6 become 7.
                BotExpandedCardKt.BotExpandedAvatar(this.avatar, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 1:
                HomeSnapshotCardsKt.WalletSummaryError(this.avatar, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 2:
                PatoghWalletSummaryCardKt.WalletSummaryError(this.avatar, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                PaymentResultScreenKt.ErrorBlock(this.avatar, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
