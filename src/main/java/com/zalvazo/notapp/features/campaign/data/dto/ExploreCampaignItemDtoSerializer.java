/*
 * Delegates to ExploreCampaignItemDto.Companion.serializer() to return that DTO's KSerializer.
 */
package com.zalvazo.notapp.features.campaign.data.dto;

import kotlinx.serialization.KSerializer;

public final class ExploreCampaignItemDtoSerializer {
    public final KSerializer<ExploreCampaignItemDto> serializer() {
        return ExploreCampaignItemDto.Companion.serializer();
    }
}
