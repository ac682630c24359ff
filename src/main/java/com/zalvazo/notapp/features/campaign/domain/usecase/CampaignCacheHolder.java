package com.zalvazo.notapp.features.campaign.domain.usecase;

import analytics.AnalyticsTracker;

/**
 * Only keeps the AnalyticsTracker it receives, in a field named useCase.
 */
public final class CampaignCacheHolder {
    public final AnalyticsTracker useCase;

    public CampaignCacheHolder(AnalyticsTracker analyticsTracker) {
        this.useCase = analyticsTracker;
    }
}
