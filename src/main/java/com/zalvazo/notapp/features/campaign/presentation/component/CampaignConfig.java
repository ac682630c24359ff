/*
 * Serializable marker type for campaign navigation configurations such as CampaignContract and
 * TabsConfig.
 */
package com.zalvazo.notapp.features.campaign.presentation.component;

import kotlinx.serialization.Serializable;

@Serializable
public interface CampaignConfig {
    public static final CampaignConfigCompanion Companion = CampaignConfigCompanion.INSTANCE;
}
