/*
 * Supplies the CampaignTimePeriodDto KSerializer, delegating each request to the DTO's Companion
 * serializer().
 */
package com.zalvazo.notapp.features.campaign.data.dto;

import kotlinx.serialization.KSerializer;

public final class CampaignTimePeriodDtoSerializer {
    public final KSerializer<CampaignTimePeriodDto> serializer() {
        return CampaignTimePeriodDto.Companion.serializer();
    }
}
