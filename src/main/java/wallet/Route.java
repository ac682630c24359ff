/*
 * Serializable base of the wallet stack routes, with WalletConfigSerializer as its Companion.
 */
package wallet;

import kotlinx.serialization.Serializable;

@Serializable
public interface Route {

    public static final WalletConfigSerializer Companion = WalletConfigSerializer.INSTANCE;
}
