/*
 * Returns the kotlinx.serialization serializer for the outer WalletTransactionDetailDto type, as
 * opposed to its nested DTOs, taken from its companion.
 */
package com.zalvazo.notapp.features.wallet.data.dto;

import kotlinx.serialization.KSerializer;

public final class WalletTransactionDetailSerializers {

    public final KSerializer<WalletTransactionDetailDto> serializer() {
        return WalletTransactionDetailDto.Companion.serializer();
    }
}
