/*
 * Contract of the tabbed campaign screen. It holds explore and joined child components, exposes
 * the selected tab index as a value, and takes tab selection requests and requests to open a plain
 * or joined detail.
 */
package com.zalvazo.notapp.features.campaign.presentation.component;

import com.arkivanov.decompose.value.Value;

import com.zalvazo.notapp.features.campaign.presentation.explore.component.ExploreComponent;
import com.zalvazo.notapp.features.campaign.presentation.joined.component.JoinedComponent;

public interface CampaignTabsComponent {
    ExploreComponent getExplore();

    JoinedComponent getJoined();

    Value getSelectedIndex();

    void onSelectTab(int index);

    void openDetail(long campaignId, Integer userLevelSequence);

    void openJoinedDetail(long campaignId, Integer userLevelSequence);

    void requestSelectTab(int index);
}
