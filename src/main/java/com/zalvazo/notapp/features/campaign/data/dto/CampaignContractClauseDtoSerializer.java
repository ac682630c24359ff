/*
 * Returns the kotlinx.serialization KSerializer for CampaignContractClauseDto by delegating to its
 * Companion's serializer().
 */
package com.zalvazo.notapp.features.campaign.data.dto;

import kotlinx.serialization.KSerializer;

public final class CampaignContractClauseDtoSerializer {
    public final KSerializer<CampaignContractClauseDto> serializer() {
        return CampaignContractClauseDto.Companion.serializer();
    }
}
