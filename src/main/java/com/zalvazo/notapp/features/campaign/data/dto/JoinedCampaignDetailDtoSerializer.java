/*
 * Returns the KSerializer for JoinedCampaignDetailDto by calling its Companion's serializer()
 * method.
 */
package com.zalvazo.notapp.features.campaign.data.dto;

import kotlinx.serialization.KSerializer;

public final class JoinedCampaignDetailDtoSerializer {
    public final KSerializer<JoinedCampaignDetailDto> serializer() {
        return JoinedCampaignDetailDto.Companion.serializer();
    }
}
