package com.zalvazo.notapp.features.campaign.domain.usecase;

import analytics.CampaignRepository;

/**
 * Only keeps the CampaignRepository it receives, in a field named useCase.
 */
public final class CampaignCommandHolder {
    public final CampaignRepository useCase;

    public CampaignCommandHolder(CampaignRepository analyticsTracker) {
        this.useCase = analyticsTracker;
    }
}
