/*
 * Implements CategoryInfoSheetComponent with an onClose that does nothing, for callers that need a
 * component without close handling.
 */
package com.zalvazo.notapp.features.noting.presentation.categoryinfosheet.ui;

import categoryinfo.CategoryInfoSheetComponent;

public final class NoOpCloseListener implements CategoryInfoSheetComponent {
    @Override
    public final void onClose() {
    }
}
