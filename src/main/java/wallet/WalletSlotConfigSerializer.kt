/*
 * Builds the serializer for the DetailConfig hierarchy, whose only listed subclass,
 * TransactionDetailConfig, goes through TxDetailSlotSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wallet

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
public object WalletSlotConfigSerializer {
    /**
     * The subclass and serializer arrays pair up by position, and the empty last array adds no
     * class annotations.
     */
    public fun serializer(): KSerializer<DetailConfig> {
        return SealedClassSerializer(
            "com.zalvazo.notapp.features.wallet.presentation.component.WalletSlotConfig",
            DetailConfig::class,
            arrayOf(TransactionDetailConfig::class),
            arrayOf(
                TxDetailSlotSerializer,
            ),
            emptyArray(),
        )
    }
}
