/*
 * Holds the two event tabs, Explore and Joined, both created eagerly in child contexts of this
 * component, together with the selected tab index, which starts at 0. Detail requests coming from
 * the tabs are forwarded to the container through onOpenDetail.
 */
package com.zalvazo.notapp.features.event.presentation.component

import app.event.config.EventTabsComponent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.features.event.presentation.explore.component.EventExploreComponent
import com.zalvazo.notapp.features.event.presentation.joined.component.EventJoinedComponent

class EventTabsComponentImpl(
    ctx: ComponentContext,
    exploreFactory: (ComponentContext) -> EventExploreComponent,
    joinedFactory: (ComponentContext) -> EventJoinedComponent,
    private val onOpenDetail: (Long) -> Unit,
) : EventTabsComponent, ComponentContext by ctx {
    /**
     * Each tab gets its own child context key, and the two keys must stay distinct within this
     * component.
     */
    private val exploreTab: EventExploreComponent = exploreFactory(childContext("event-explore"))
    private val joinedTab: EventJoinedComponent = joinedFactory(childContext("event-joined"))
    override fun getExplore(): EventExploreComponent = exploreTab
    override fun getJoined(): EventJoinedComponent = joinedTab

    private val _selected = MutableValue(0)
    override fun getSelectedIndex(): Value<Int> = _selected

    /**
     * onSelectTab and requestSelectTab both set the index with no range check, so an index other
     * than 0 or 1 is stored as given.
     */
    override fun onSelectTab(index: Int) {
        _selected.value = index
    }

    override fun openDetail(eventId: Long) {
        onOpenDetail(eventId)
    }

    override fun requestSelectTab(index: Int) {
        _selected.value = index
    }
}
