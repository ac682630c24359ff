package com.zalvazo.notapp.features.campaign.presentation.component;

import kotlinx.serialization.KSerializer;

public final class CampaignContractCompanion {

    /**
     * Returns the same serializer whose descriptor the constructor reports missing fields against.
     */
    public final KSerializer<CampaignContract> serializer() {
        return CampaignContractSerializer.INSTANCE;
    }
}
