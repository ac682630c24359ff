/*
 * Forwards to CampaignSlotDto.Companion.serializer() to supply the KSerializer for
 * CampaignSlotDto.
 */
package com.zalvazo.notapp.features.campaign.data.dto;

import kotlinx.serialization.KSerializer;

public final class CampaignSlotDtoSerializer {
    public final KSerializer<CampaignSlotDto> serializer() {
        return CampaignSlotDto.Companion.serializer();
    }
}
