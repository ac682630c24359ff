package com.zalvazo.notapp.features.campaign.domain.usecase;

import analytics.CampaignRepository;

/**
 * Only keeps the CampaignRepository it receives, in a field named repository.
 */
public final class CampaignCommandHolder {
    public final CampaignRepository repository;

    public CampaignCommandHolder(CampaignRepository repository) {
        this.repository = repository;
    }
}
