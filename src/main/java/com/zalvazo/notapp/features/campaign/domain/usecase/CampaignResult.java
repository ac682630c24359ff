/*
 * A marker interface with no members, implemented by result types such as DuplicateResult.
 */
package com.zalvazo.notapp.features.campaign.domain.usecase;

public interface CampaignResult {
}
