/*
 * Supplies the JoinedCampaignPaidDto KSerializer, delegating to serializer() on the DTO's
 * Companion.
 */
package com.zalvazo.notapp.features.campaign.data.dto;

import kotlinx.serialization.KSerializer;

public final class JoinedCampaignPaidDtoSerializer {
    public final KSerializer<JoinedCampaignPaidDto> serializer() {
        return JoinedCampaignPaidDto.Companion.serializer();
    }
}
