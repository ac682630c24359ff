/*
 * Marker type for children of the campaign navigation stack; TabsChild implements it.
 */
package com.zalvazo.notapp.features.campaign.presentation.component;

public interface CampaignChild {
}
