package com.zalvazo.notapp.features.wallet.presentation.main.component;

import com.arkivanov.decompose.value.Value;

import walletmodel.TransactionItem;

/**
 * Actions of the wallet main screen; getState supplies its observable state.
 */
public interface WalletMainComponent {
    Value getState();

    void onVisible();

    void reloadOverview();

    void refreshTransactions();

    void loadNextTransactions();

    void openTransactionDetail(TransactionItem item);

    void openBuyNotCoin();

    void openSellNotCoin();

    void openProfile();
}
