/*
 * Maps a pager's current page onto a range of pageCount real items. When enabled, it always
 * returns 0.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts;

import androidx.compose.foundation.pager.PagerState;
import app.functions2.Invoke0;

public final class PagerPageIndex implements Invoke0 {
    public final boolean enabled;
    public final PagerState pagerState;
    public final int pageCount;

    public PagerPageIndex(boolean enabled, PagerState pagerState, int pageCount) {
        this.enabled = enabled;
        this.pagerState = pagerState;
        this.pageCount = pageCount;
    }

    @Override
    public final Object invoke() {
        int page;
        if (this.enabled) {
            page = 0;
        } else {
            // Wraps the page into 0 to pageCount-1. For example, page 7 with pageCount 3 gives 1.
            // A negative remainder is shifted up by pageCount. A pageCount of 0 throws
            // ArithmeticException here.
            page = this.pagerState.getCurrentPage() % this.pageCount;
            if (page < 0) {
                page += this.pageCount;
            }
        }

        return page;
    }
}
