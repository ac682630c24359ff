/*
 * Builds the serializer for the Route hierarchy, which knows two subclasses: MainRoute, written as
 * an object with no elements, and Sell, handled by SellConfigSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wallet

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

@OptIn(InternalSerializationApi::class)
public object WalletConfigSerializer {
    /**
     * The class array and the serializer array pair up by position, so a new subclass needs an
     * entry at the same place in both.
     */
    public fun serializer(): KSerializer<Route> {
        return SealedClassSerializer(
            "com.zalvazo.notapp.features.wallet.presentation.component.WalletConfig",
            Route::class,
            arrayOf(MainRoute::class, Sell::class),
            arrayOf(
                ObjectSerializer(
                    "com.zalvazo.notapp.features.wallet.presentation.component.WalletConfig.Main",
                    MainRoute.INSTANCE,
                    emptyArray(),
                ),
                SellConfigSerializer,
            ),
            emptyArray(),
        )
    }
}
