/*
 * Returns the kotlinx.serialization serializer for the nested type
 * WalletTransactionDetailDto.InviteDto, obtained from its companion.
 */
package com.zalvazo.notapp.features.wallet.data.dto;

import kotlinx.serialization.KSerializer;

public final class InviteDtoSerializers {

    public final KSerializer<WalletTransactionDetailDto.InviteDto> serializer() {
        return WalletTransactionDetailDto.InviteDto.Companion.serializer();
    }
}
