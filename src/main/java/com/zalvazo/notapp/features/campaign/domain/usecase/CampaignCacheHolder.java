package com.zalvazo.notapp.features.campaign.domain.usecase;

import analytics.CampaignRepository;

/**
 * Only keeps the CampaignRepository it receives, in a field named useCase.
 */
public final class CampaignCacheHolder {
    public final CampaignRepository useCase;

    public CampaignCacheHolder(CampaignRepository analyticsTracker) {
        this.useCase = analyticsTracker;
    }
}
