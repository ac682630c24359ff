/*
 * Hands out the kotlinx.serialization serializer for WalletTransactionItemDto, obtained from that
 * class's companion.
 */
package com.zalvazo.notapp.features.wallet.data.dto;

import kotlinx.serialization.KSerializer;

public final class WalletTransactionItemSerializers {

    public final KSerializer<WalletTransactionItemDto> serializer() {
        return WalletTransactionItemDto.Companion.serializer();
    }
}
