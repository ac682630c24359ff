/*
 * Serializable marker for detail slot configurations, whose Companion is
 * WalletSlotConfigSerializer.
 */
package wallet;

import kotlinx.serialization.Serializable;

@Serializable
public interface DetailConfig {

    public static final WalletSlotConfigSerializer Companion = WalletSlotConfigSerializer.INSTANCE;
}
