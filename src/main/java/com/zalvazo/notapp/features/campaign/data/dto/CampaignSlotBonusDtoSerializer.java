/*
 * Returns the KSerializer for CampaignSlotBonusDto by calling serializer() on its Companion
 * object.
 */
package com.zalvazo.notapp.features.campaign.data.dto;

import kotlinx.serialization.KSerializer;

public final class CampaignSlotBonusDtoSerializer {
    public final KSerializer<CampaignSlotBonusDto> serializer() {
        return CampaignSlotBonusDto.Companion.serializer();
    }
}
