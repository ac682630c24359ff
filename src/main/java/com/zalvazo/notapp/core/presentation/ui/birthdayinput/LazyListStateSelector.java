/*
 * A zero-argument function. It passes the stored LazyListState to one of six static helpers,
 * chosen by variant, and returns that helper's result. Variants 0 to 4 each map to one helper
 * named for a first-visible index. Every other value falls to
 * WalletListPaginationEffect.isNearListEnd.
 */
package com.zalvazo.notapp.core.presentation.ui.birthdayinput;

import androidx.compose.foundation.lazy.LazyListState;
import com.zalvazo.notapp.features.campaign.presentation.joined.ui.CampaignVisibleIndexEffect;
import com.zalvazo.notapp.features.event.presentation.explore.ui.FirstVisibleItemEffect;
import com.zalvazo.notapp.features.event.presentation.joined.ui.VisibleIndexEffect;
import com.zalvazo.notapp.features.tickets.presentation.senttickets.ui.ListScrollEffect;
import com.zalvazo.notapp.features.wallet.presentation.main.ui.WalletListPaginationEffect;

public final class LazyListStateSelector implements c7.a_2 {
    public final LazyListState info;
    public final int variant;

    /**
     * variant is fixed at construction and never checked, so negative or large values reach the
     * default branch.
     */
    public LazyListStateSelector(LazyListState lazyListState, int variant) {
        this.variant = variant;
        this.info = lazyListState;
    }

    @Override
    public final Object invoke() {
        // The state is read only when invoke runs, not at construction, so each call sees the
        // list's current position.
        switch (this.variant) {
            case 0:
                return BirthdayWheelSyncCoroutine.firstVisibleItemIndex(this.info);
            case 1:
                return CampaignVisibleIndexEffect.firstVisibleIndex(this.info);
            case 2:
                return FirstVisibleItemEffect.firstVisibleItemIndex(this.info);
            case 3:
                return VisibleIndexEffect.firstVisibleIndex(this.info);
            case 4:
                return ListScrollEffect.firstVisibleIndex(this.info);
            // Any variant outside 0 to 4 lands here, so an unexpected value selects the wallet
            // helper instead of failing.
            default:
                return WalletListPaginationEffect.isNearListEnd(this.info);
        }
    }
}
