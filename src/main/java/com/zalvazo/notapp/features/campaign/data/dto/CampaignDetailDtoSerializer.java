/*
 * Supplies the CampaignDetailDto KSerializer by forwarding to
 * CampaignDetailDto.Companion.serializer().
 */
package com.zalvazo.notapp.features.campaign.data.dto;

import kotlinx.serialization.KSerializer;

public final class CampaignDetailDtoSerializer {
    public final KSerializer<CampaignDetailDto> serializer() {
        return CampaignDetailDto.Companion.serializer();
    }
}
