/*
 * Flow collectors that turn emitted values into calls on a tabs component or a counter. The two
 * page collectors apply the same rules, one to CampaignTabsComponent and one to
 * EventTabsComponent. A page reached while programmaticScroll is false, and different from the
 * selection, goes to requestSelectTab. InteractionCounterCollector counts emissions while not
 * paused.
 */
package com.zalvazo.notapp.features.campaign.presentation.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignTabsComponent
import app.event.config.EventTabsComponent
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedPageCollector(
    private val programmaticScroll: MutableState<Boolean>,
    private val tabs: CampaignTabsComponent,
    private val selectedPage: State<Int>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (
            !programmaticScroll.value &&
            value != selectedPage.value
        ) {
            tabs.requestSelectTab(
                value,
            )
        }

        // Fires for every emission of 1, including those during a programmatic scroll and the
        // first value the flow delivers.
        if (value == 1) {
            tabs.joined.onVisible()
        }
    }
}

internal class EventSelectedPageCollector(
    private val programmaticScroll: MutableState<Boolean>,
    private val tabs: EventTabsComponent,
    private val selectedPage: State<Int>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (
            !programmaticScroll.value &&
            value != selectedPage.value
        ) {
            tabs.requestSelectTab(
                value,
            )
        }

        if (value == 1) {
            tabs.joined.onVisible()
        }
    }
}

internal class InteractionCounterCollector(
    private var previous: Boolean,
    private val paused: MutableState<Boolean>,
    private val counter: MutableIntState,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Also counts the emission that clears a previously set value
        if (
            !paused.value &&
            (value || previous)
        ) {
            counter.intValue += 1
        }

        // previous is updated even while paused. Example: true arrives while paused (no count),
        // then false arrives after unpausing; previous is true, so the counter rises by 1.
        previous = value
    }
}
