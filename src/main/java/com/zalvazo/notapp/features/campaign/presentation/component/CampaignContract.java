/*
 * Navigation configuration that names a campaign by its id alone: equality, hashing and text all
 * derive from campaignId.
 */
package com.zalvazo.notapp.features.campaign.presentation.component;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
@StabilityInferred(parameters = 1)
public final class CampaignContract implements CampaignConfig {
    public static final CampaignContractCompanion Companion = new CampaignContractCompanion();
    public final long campaignId;

    /**
     * Constructor used by deserialization. Bit 0 of the seen-fields mask marks campaignId as
     * present. If that bit is clear, for example with a mask of 0, a missing-field exception is
     * thrown before the field is set.
     */
    public CampaignContract(int i, long j) {
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, CampaignContractSerializer.INSTANCE.getDescriptor());
        }
        this.campaignId = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof CampaignContract) && this.campaignId == ((CampaignContract) obj).campaignId;
    }

    public final int hashCode() {
        return Long.hashCode(this.campaignId);
    }

    public final String toString() {
        return androidx.compose.material3.d_2.l(this.campaignId, "CampaignContract(campaignId=", ")");
    }

    public CampaignContract(long campaignId) {
        this.campaignId = campaignId;
    }
}
