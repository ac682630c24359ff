/*
 * Carries a WalletRepository in one public final field fixed at construction.
 */
package com.zalvazo.notapp.features.wallet.domain.usecase;

import repository.WalletRepository;

public final class WalletStoreHolder {
    public final WalletRepository source;

    public WalletStoreHolder(WalletRepository source) {
        this.source = source;
    }
}
