/*
 * Companion type held in CampaignContract.Companion, with a serializer accessor typed for
 * CampaignContract.
 */
package com.zalvazo.notapp.features.campaign.presentation.component;

import kotlinx.serialization.KSerializer;

public final class CampaignContractCompanion {

    /**
     * Returns the generated CampaignContract serializer.
     */
    public final KSerializer<CampaignContract> serializer() {
        return CampaignContract.Companion.serializer();
    }
}
