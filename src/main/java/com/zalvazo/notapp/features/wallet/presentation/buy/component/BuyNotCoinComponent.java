/*
 * Buy screen contract: getUi exposes observable state, and the other methods take user events such
 * as amount edits, consent, buying, retry and closing.
 */
package com.zalvazo.notapp.features.wallet.presentation.buy.component;

import com.arkivanov.decompose.value.Value;
import com.zalvazo.notapp.features.wallet.presentation.buy.model.BuyNotCoinState;

public interface BuyNotCoinComponent {
    Value<BuyNotCoinState> getUi();

    void onClose();

    void onConsentChanged(boolean isAgreed);

    void onAmountChanged(String rawValue);

    void onBuyClicked();

    void onRetry();
}
