/*
 * Returns the kotlinx.serialization serializer for the nested type
 * WalletTransactionDetailDto.BonusDto, taken from its companion.
 */
package com.zalvazo.notapp.features.wallet.data.dto;

import kotlinx.serialization.KSerializer;

public final class BonusDtoSerializers {

    public final KSerializer<WalletTransactionDetailDto.BonusDto> serializer() {
        return WalletTransactionDetailDto.BonusDto.Companion.serializer();
    }
}
