/*
 * Returns the kotlinx.serialization serializer for WalletTransactionDetailDto.BuyDto, obtained
 * from that class's companion.
 */
package com.zalvazo.notapp.features.wallet.data.dto;

import kotlinx.serialization.KSerializer;

public final class BuyDtoSerializers {

    public final KSerializer<WalletTransactionDetailDto.BuyDto> serializer() {
        return WalletTransactionDetailDto.BuyDto.Companion.serializer();
    }
}
