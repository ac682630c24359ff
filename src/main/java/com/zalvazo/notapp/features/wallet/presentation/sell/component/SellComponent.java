/*
 * Contract called by a sell screen: input-change and submit callbacks, an observable UI state, a
 * stream of one-off messages, the coin balance and the rate.
 */
package com.zalvazo.notapp.features.wallet.presentation.sell.component;

import app.taltelio.state.SellNotCoinUiState;
import com.arkivanov.decompose.value.Value;

import kotlinx.coroutines.flow.Flow;

public interface SellComponent {
    int getCoinBalance();

    void onAmountChanged(String str);

    void onConsentChanged(boolean consented);

    void onNameChanged(String str);

    void onSellClicked();

    void onShebaChanged(String str);

    Value<SellNotCoinUiState> getUi();

    Flow<String> getMessages();

    double getRate();
}
