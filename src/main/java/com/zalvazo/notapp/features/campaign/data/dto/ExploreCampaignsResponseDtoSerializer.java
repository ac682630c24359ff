/*
 * Returns the KSerializer for ExploreCampaignsResponseDto, forwarding to the serializer() on its
 * Companion object.
 */
package com.zalvazo.notapp.features.campaign.data.dto;

import kotlinx.serialization.KSerializer;

public final class ExploreCampaignsResponseDtoSerializer {
    public final KSerializer<ExploreCampaignsResponseDto> serializer() {
        return ExploreCampaignsResponseDto.Companion.serializer();
    }
}
