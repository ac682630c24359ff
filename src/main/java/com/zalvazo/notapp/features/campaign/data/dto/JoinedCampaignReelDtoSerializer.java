/*
 * Returns JoinedCampaignReelDto's KSerializer, obtained from its Companion object on every call.
 */
package com.zalvazo.notapp.features.campaign.data.dto;

import kotlinx.serialization.KSerializer;

public final class JoinedCampaignReelDtoSerializer {
    public final KSerializer<JoinedCampaignReelDto> serializer() {
        return JoinedCampaignReelDto.Companion.serializer();
    }
}
