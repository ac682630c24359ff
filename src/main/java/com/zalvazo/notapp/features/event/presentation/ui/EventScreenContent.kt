/*
 * Draws whichever child the event stack holds, and the two-tab pager. For the detail, ticket and
 * join routes, a DisposableEffect registers that child's change with the app-bar stack from
 * LocalAppBarStack. Its dispose side runs when the child leaves composition or, for detail and
 * ticket, when the title string changes. EventTabsPager keeps the tabs component's selected index
 * and the pager's page in step through two effects that share one programmaticScroll flag.
 */
package com.zalvazo.notapp.features.event.presentation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.campaign.factory.ProfileExitEffect
import app.core.navigation.LocalAppBarStack
import app.event.config.ChildComponent
import app.event.config.EventComponent
import app.event.config.DetailRoute
import app.event.config.JoinWizardRoute
import app.event.config.TabsComponentRoute
import app.event.config.TicketRoute
import app.event.ui2.EventDetailScreen
import app.event.ui3.EventTabsRow
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.zalvazo.notapp.features.event.presentation.component.EventTabsComponentImpl
import com.zalvazo.notapp.features.event.presentation.explore.ui.ExploreEventsScreen
import com.zalvazo.notapp.features.event.presentation.join.ui.JoinEventScreen
import com.zalvazo.notapp.features.event.presentation.joined.ui.JoinedEventsScreen
import com.zalvazo.notapp.features.event.presentation.ticket.ui.EventTicketScreen
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.event_detail
import not.composeapp.generated.resources.event_tab_all
import not.composeapp.generated.resources.event_tab_mine
import not.composeapp.generated.resources.event_ticket
import org.jetbrains.compose.resources.stringResource

/**
 * One child of the event stack: the tabs, an event's detail, its ticket or the join wizard. The
 * detail and the ticket set the top bar (their title, a back arrow) and hide the tabs' bar; the
 * wizard hides both bars.
 */
@Composable
fun EventScreenContent(child: ChildComponent, component: EventComponent) {
    val appBarStack = LocalAppBarStack.current
    when (child) {
        is TabsComponentRoute -> EventTabsPager(child.component)
        is DetailRoute -> {
            val title = stringResource(Res.string.event_detail)
            // Keyed on the title, so a new localized string disposes the old registration and
            // makes a new one. The detail passes 0 here and the ticket passes 1.
            DisposableEffect(title, ScopedSubscriptionEffect(appBarStack, title, component, 0))
            EventDetailScreen(child.component)
        }
        is TicketRoute -> {
            val title = stringResource(Res.string.event_ticket)
            DisposableEffect(title, ScopedSubscriptionEffect(appBarStack, title, component, 1))
            EventTicketScreen(child.component)
        }
        is JoinWizardRoute -> {
            // Keyed on Unit: registered once while the wizard is shown and disposed when it
            // leaves.
            DisposableEffect(Unit, ProfileExitEffect(appBarStack, 7))
            JoinEventScreen(child.component)
        }
    }
}

/** "All" and "mine" tabs over a pager that follows the selected tab, and the tab the user swipes to. */
@Composable
private fun EventTabsPager(tabs: EventTabsComponentImpl) {
    // The selected index is a Decompose Value, read here as Compose State so a tab change
    // recomposes.
    val selected = tabs.selectedIndex.subscribeAsState()
    // The pager opens on the tab already selected and has exactly 2 pages, one per tab label
    // below.
    val pagerState = rememberPagerState(initialPage = selected.value) { 2 }
    // Remembered across recompositions and handed to both effects, so they share the same flag.
    val programmaticScroll = remember { mutableStateOf(false) }
    // Restarts on every new selection, cancelling a run still in progress.
    LaunchedEffect(selected.value) { animatePagerToSelectedPage(pagerState, programmaticScroll, selected) }
    // Keyed on the pager state, so it starts once and runs as long as this pager stays.
    LaunchedEffect(pagerState) { observePagerSelection(pagerState, programmaticScroll, tabs, selected) }
    Column(Modifier.fillMaxSize()) {
        // The accent colour is passed as its packed value turned into a Long.
        EventTabsRow(
            selected.value,
            tabs::onSelectTab,
            listOf(stringResource(Res.string.event_tab_all), stringResource(Res.string.event_tab_mine)),
            Modifier.padding(horizontal = 24.dp),
            Color(0xFF8540FF).value.toLong(),
        )
        HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
            if (page == 0) {
                ExploreEventsScreen(tabs.explore, tabs::openDetail, null)
            } else {
                // "My events" loads the first time it is shown.
                LaunchedEffect(Unit) { tabs.joined.onVisible() }
                JoinedEventsScreen(tabs.joined, tabs::openDetail)
            }
        }
    }
}
