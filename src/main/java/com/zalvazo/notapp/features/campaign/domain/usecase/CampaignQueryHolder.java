package com.zalvazo.notapp.features.campaign.domain.usecase;

import analytics.CampaignRepository;

/**
 * Only keeps the CampaignRepository it receives, in a field named repository.
 */
public final class CampaignQueryHolder {
    public final CampaignRepository repository;

    public CampaignQueryHolder(CampaignRepository repository) {
        this.repository = repository;
    }
}
