/*
 * Hands out the kotlinx.serialization serializer for the nested type
 * WalletTransactionDetailDto.NotingCenterDto, taken from that type's companion object.
 */
package com.zalvazo.notapp.features.wallet.data.dto;

import kotlinx.serialization.KSerializer;

public final class NotingCenterDtoSerializers {

    public final KSerializer<WalletTransactionDetailDto.NotingCenterDto> serializer() {
        return WalletTransactionDetailDto.NotingCenterDto.Companion.serializer();
    }
}
