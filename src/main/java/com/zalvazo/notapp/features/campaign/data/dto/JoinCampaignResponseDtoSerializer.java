/*
 * Hands back JoinCampaignResponseDto's KSerializer, taken from JoinCampaignResponseDto.Companion
 * on each call.
 */
package com.zalvazo.notapp.features.campaign.data.dto;

import kotlinx.serialization.KSerializer;

public final class JoinCampaignResponseDtoSerializer {
    public final KSerializer<JoinCampaignResponseDto> serializer() {
        return JoinCampaignResponseDto.Companion.serializer();
    }
}
