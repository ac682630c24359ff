/*
 * Forwards to JoinedCampaignItemDto.Companion.serializer() to supply the KSerializer for
 * JoinedCampaignItemDto.
 */
package com.zalvazo.notapp.features.campaign.data.dto;

import kotlinx.serialization.KSerializer;

public final class JoinedCampaignItemDtoSerializer {
    public final KSerializer<JoinedCampaignItemDto> serializer() {
        return JoinedCampaignItemDto.Companion.serializer();
    }
}
