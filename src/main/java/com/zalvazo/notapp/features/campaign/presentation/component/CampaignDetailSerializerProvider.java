package com.zalvazo.notapp.features.campaign.presentation.component;

import kotlinx.serialization.KSerializer;

public final class CampaignDetailSerializerProvider {
    /**
     * Returns the plugin's serializer for CampaignDetail configs.
     */
    public final KSerializer<CampaignDetail> serializer() {
        return CampaignDetail.Companion.serializer();
    }
}
