package com.zalvazo.notapp.features.noting.presentation.categoryinfosheet.ui;

import infosheet.CategoryInfoSheetComponent;

public final class NoOpCloseListener implements CategoryInfoSheetComponent {
    @Override
    public final void onClose() {
    }
}
