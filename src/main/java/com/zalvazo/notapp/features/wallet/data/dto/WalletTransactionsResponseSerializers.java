/*
 * Returns the kotlinx.serialization serializer for WalletTransactionsResponseDto, taken from that
 * class's companion object.
 */
package com.zalvazo.notapp.features.wallet.data.dto;

import kotlinx.serialization.KSerializer;

public final class WalletTransactionsResponseSerializers {

    public final KSerializer<WalletTransactionsResponseDto> serializer() {
        return WalletTransactionsResponseDto.Companion.serializer();
    }
}
