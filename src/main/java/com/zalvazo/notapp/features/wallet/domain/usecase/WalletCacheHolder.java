/*
 * Wraps a single WalletRepository in a public final field set once by the constructor.
 */
package com.zalvazo.notapp.features.wallet.domain.usecase;

import repository.WalletRepository;

public final class WalletCacheHolder {
    public final WalletRepository source;

    public WalletCacheHolder(WalletRepository source) {
        this.source = source;
    }
}
