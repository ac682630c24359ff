package com.zalvazo.notapp.features.campaign.domain.usecase;

import analytics.CampaignRepository;

/**
 * Only keeps the CampaignRepository it receives, in a field named useCase.
 */
public final class CampaignStateHolder {
    public final CampaignRepository useCase;

    public CampaignStateHolder(CampaignRepository analyticsTracker) {
        this.useCase = analyticsTracker;
    }
}
