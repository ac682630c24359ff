package com.zalvazo.notapp.features.campaign.domain.usecase;

import analytics.AnalyticsTracker;

/**
 * Only keeps the AnalyticsTracker it receives, in a field named useCase.
 */
public final class CampaignCommandHolder {
    public final AnalyticsTracker useCase;

    public CampaignCommandHolder(AnalyticsTracker analyticsTracker) {
        this.useCase = analyticsTracker;
    }
}
