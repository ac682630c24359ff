package com.zalvazo.notapp.features.campaign.domain.usecase;

import analytics.AnalyticsTracker;

/**
 * Only keeps the AnalyticsTracker it receives, in a field named useCase.
 */
public final class CampaignQueryHolder {
    public final AnalyticsTracker useCase;

    public CampaignQueryHolder(AnalyticsTracker analyticsTracker) {
        this.useCase = analyticsTracker;
    }
}
