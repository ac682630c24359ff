/*
 * Companion that returns the shared SellConfigSerializer instance for Sell.
 */
package wallet;

import kotlinx.serialization.KSerializer;

public final class SellCompanion {

    public final KSerializer<Sell> serializer() {
        return SellConfigSerializer.INSTANCE;
    }
}
