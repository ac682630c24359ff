/*
 * Hands out the KSerializer for CampaignContractDto, fetched from its Companion on every call.
 */
package com.zalvazo.notapp.features.campaign.data.dto;

import kotlinx.serialization.KSerializer;

public final class CampaignContractDtoSerializer {
    public final KSerializer<CampaignContractDto> serializer() {
        return CampaignContractDto.Companion.serializer();
    }
}
