package com.zalvazo.notapp.features.campaign.domain.usecase;

import analytics.AnalyticsTracker;

/**
 * Only keeps the AnalyticsTracker it receives, in a field named useCase.
 */
public final class CampaignStateHolder {
    public final AnalyticsTracker useCase;

    public CampaignStateHolder(AnalyticsTracker analyticsTracker) {
        this.useCase = analyticsTracker;
    }
}
