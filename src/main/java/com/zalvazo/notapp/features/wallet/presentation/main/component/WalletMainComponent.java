/*
 * Wallet home contract: observable state, a visibility hook, overview reload, transaction refresh
 * and paging, plus navigation to detail, buy, sell and profile.
 */
package com.zalvazo.notapp.features.wallet.presentation.main.component;

import com.arkivanov.decompose.value.Value;

import model.TransactionItem;

public interface WalletMainComponent {
    Value<WalletMainState> getState();

    void onVisible();

    void reloadOverview();

    void refreshTransactions();

    void loadNextTransactions();

    void openTransactionDetail(TransactionItem item);

    void openBuyNotCoin();

    void openSellNotCoin();

    void openProfile();
}
