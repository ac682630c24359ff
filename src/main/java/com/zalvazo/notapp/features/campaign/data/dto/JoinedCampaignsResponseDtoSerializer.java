/*
 * Returns the KSerializer for JoinedCampaignsResponseDto, forwarding each call to serializer() on
 * its Companion object.
 */
package com.zalvazo.notapp.features.campaign.data.dto;

import kotlinx.serialization.KSerializer;

public final class JoinedCampaignsResponseDtoSerializer {
    public final KSerializer<JoinedCampaignsResponseDto> serializer() {
        return JoinedCampaignsResponseDto.Companion.serializer();
    }
}
