/*
 * Hosts the explore and joined children of a tabbed campaign screen and keeps the selected tab as
 * an observable index that starts at 0. Each child is built once, when this component is created,
 * from its factory and its own child context. Requests to open a detail screen are not handled
 * here; they are passed straight to the callbacks the parent supplies.
 */
package com.zalvazo.notapp.features.campaign.presentation.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.features.campaign.presentation.explore.component.ExploreComponent
import com.zalvazo.notapp.features.campaign.presentation.joined.component.JoinedComponent

class CampaignTabsComponentImpl(
    ctx: ComponentContext,
    exploreFactory: (ComponentContext) -> ExploreComponent,
    joinedFactory: (ComponentContext) -> JoinedComponent,
    private val onOpenDetail: (campaignId: Long, userLevelSequence: Int?) -> Unit,
    private val onOpenJoinedDetail: (campaignId: Long, userLevelSequence: Int?) -> Unit,
) : CampaignTabsComponent, ComponentContext by ctx {

    /**
     * The two child context keys must differ, so each child gets its own lifecycle and saved
     * state.
     */
    private val explore: ExploreComponent = exploreFactory(childContext("campaign-explore"))
    private val joined: JoinedComponent = joinedFactory(childContext("campaign-joined"))
    override fun getExplore() = explore
    override fun getJoined() = joined

    private val _selected = MutableValue(0)
    override fun getSelectedIndex(): Value<Int> = _selected

    /**
     * Any index is stored as given, with no bounds check; requestSelectTab behaves the same way.
     */
    override fun onSelectTab(index: Int) {
        _selected.value = index
    }

    override fun openDetail(campaignId: Long, userLevelSequence: Int?) = onOpenDetail(campaignId, userLevelSequence)
    override fun openJoinedDetail(campaignId: Long, userLevelSequence: Int?) = onOpenJoinedDetail(campaignId, userLevelSequence)

    override fun requestSelectTab(index: Int) {
        _selected.value = index
    }
}
