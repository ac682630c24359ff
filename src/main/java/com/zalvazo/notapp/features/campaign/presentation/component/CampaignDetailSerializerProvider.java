package com.zalvazo.notapp.features.campaign.presentation.component;

import kotlinx.serialization.KSerializer;

public final class CampaignDetailSerializerProvider {
    /**
     * Returns the serializer kept in DetailSerializers.serializer for CampaignDetail configs.
     */
    public final KSerializer<CampaignDetail> serializer() {
        return DetailSerializers.serializer;
    }
}
