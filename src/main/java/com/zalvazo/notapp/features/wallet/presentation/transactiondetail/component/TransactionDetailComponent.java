/*
 * Contract for a transaction detail screen: a close callback, observable UI state, coin balance,
 * and the transaction's title, description, status, coin, creation time and type.
 */
package com.zalvazo.notapp.features.wallet.presentation.transactiondetail.component;

import com.arkivanov.decompose.value.Value;
import model.TransactionDetailState;

public interface TransactionDetailComponent {
    void onClose();

    Value<TransactionDetailState> getUi();

    int getCoinBalance();

    String getTransactionTitle();

    String getTransactionDescription();

    String getTransactionStatus();

    Integer getTransactionCoin();

    Long getTransactionCreatedAt();

    String getType();
}
