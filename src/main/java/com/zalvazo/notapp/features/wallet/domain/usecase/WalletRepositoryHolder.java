/*
 * Holds one MarketRepository, unlike its siblings, in a final field set only by the constructor.
 */
package com.zalvazo.notapp.features.wallet.domain.usecase;

import repository.MarketRepository;

public final class WalletRepositoryHolder {
    public final MarketRepository source;

    public WalletRepositoryHolder(MarketRepository source) {
        this.source = source;
    }
}
