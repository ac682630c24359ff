/*
 * Gives the KSerializer for JoinedCampaignVideoDto by delegating to
 * JoinedCampaignVideoDto.Companion.serializer().
 */
package com.zalvazo.notapp.features.campaign.data.dto;

import kotlinx.serialization.KSerializer;

public final class JoinedCampaignVideoDtoSerializer {
    public final KSerializer<JoinedCampaignVideoDto> serializer() {
        return JoinedCampaignVideoDto.Companion.serializer();
    }
}
