/*
 * Hands out the kotlinx.serialization serializer for the nested type
 * WalletTransactionDetailDto.CampaignDto, taken from its companion.
 */
package com.zalvazo.notapp.features.wallet.data.dto;

import kotlinx.serialization.KSerializer;

public final class CampaignDtoSerializers {

    public final KSerializer<WalletTransactionDetailDto.CampaignDto> serializer() {
        return WalletTransactionDetailDto.CampaignDto.Companion.serializer();
    }
}
