/*
 * Returns the kotlinx.serialization serializer for the nested type
 * WalletTransactionDetailDto.EventDto, taken from its companion.
 */
package com.zalvazo.notapp.features.wallet.data.dto;

import kotlinx.serialization.KSerializer;

public final class EventDtoSerializers {

    public final KSerializer<WalletTransactionDetailDto.EventDto> serializer() {
        return WalletTransactionDetailDto.EventDto.Companion.serializer();
    }
}
