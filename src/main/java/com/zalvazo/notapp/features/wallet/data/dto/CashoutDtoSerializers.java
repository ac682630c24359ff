/*
 * Returns the kotlinx.serialization serializer for the nested type
 * WalletTransactionDetailDto.CashoutDto, obtained from its companion.
 */
package com.zalvazo.notapp.features.wallet.data.dto;

import kotlinx.serialization.KSerializer;

public final class CashoutDtoSerializers {

    public final KSerializer<WalletTransactionDetailDto.CashoutDto> serializer() {
        return WalletTransactionDetailDto.CashoutDto.Companion.serializer();
    }
}
