/*
 * A shared stateless instance that maps an item index to a page number by integer division by 8.
 * For example, 0 to 7 give 0 and 17 gives 2, and intValue drops any fraction first, so 15.9 gives
 * 1.
 */
package com.zalvazo.notapp.features.campaign.presentation.joined.ui;

import app.functions2.Invoke1;

public final class PageIndexFunction implements Invoke1 {

    public static final PageIndexFunction INSTANCE = new PageIndexFunction();

    @Override
    public final Object invoke(Object obj) {
        return ((Number) obj).intValue() / 8;
    }
}
