/*
 * Returns the kotlinx.serialization serializer for WalletResponseDto, taken from its companion.
 */
package com.zalvazo.notapp.features.wallet.data.dto;

import kotlinx.serialization.KSerializer;

public final class WalletResponseSerializers {

    public final KSerializer<WalletResponseDto> serializer() {
        return WalletResponseDto.Companion.serializer();
    }
}
