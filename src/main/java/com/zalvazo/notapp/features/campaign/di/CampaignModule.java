/*
 * Declares an empty final class with no fields or methods.
 */
package com.zalvazo.notapp.features.campaign.di;

public final class CampaignModule {
}
