/*
 * Gives the KSerializer for CampaignLevelDto, taken from the Companion's serializer() method.
 */
package com.zalvazo.notapp.features.campaign.data.dto;

import kotlinx.serialization.KSerializer;

public final class CampaignLevelDtoSerializer {
    public final KSerializer<CampaignLevelDto> serializer() {
        return CampaignLevelDto.Companion.serializer();
    }
}
