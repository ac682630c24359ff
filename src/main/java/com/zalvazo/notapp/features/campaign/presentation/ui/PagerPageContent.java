/*
 * A no-argument function object over one PagerState that returns a pager query chosen by
 * caseIndex, so several call sites can share one class.
 */
package com.zalvazo.notapp.features.campaign.presentation.ui;

import androidx.compose.foundation.pager.PagerState;

import app.functions2.Invoke0;

import com.zalvazo.notapp.features.event.presentation.ui.EventPagerChecks;
import com.zalvazo.notapp.features.home.presentation.ui.parts.PagerScrollWatcher;

public final class PagerPageContent implements Invoke0 {

    public final int caseIndex;

    public final PagerState pagerState;

    public PagerPageContent(PagerState pagerState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        // 0 gives the current page, 1 the isCurrentPage check, and any other index the scrolling
        // check. Each is computed at invoke time, so the result follows the pager's state at that
        // moment.
        switch (this.caseIndex) {
            case 0:
                return PagerSelectionSync.currentPage(this.pagerState);
            case 1:
                return EventPagerChecks.isCurrentPage(this.pagerState);
        }
        return PagerScrollWatcher.isPagerScrolling(this.pagerState);
    }
}
