/*
 * Renders the campaign feature's Decompose child stack with a slide animation, mapping each child
 * type to its screen and to the app-bar config that screen needs while shown. Each config is
 * pushed onto the AppBarStack from LocalAppBarStack inside a DisposableEffect and popped with its
 * handle on dispose. The tabs child drives a two-page pager that is kept in step with the tabs
 * component's selectedIndex both ways. A selection change scrolls the pager through
 * scrollToSelectedPage, and a swipe is reported through pagerSelectionSync. A shared
 * programmaticScroll flag keeps the two from feeding each other.
 */
package com.zalvazo.notapp.features.campaign.presentation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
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
import app.campaign.ui.CampaignContractScreen
import app.core.navigation.AppBarConfig
import app.core.navigation.DefaultShape
import app.core.navigation.LocalAppBarStack
import app.core.navigation.TopBarModel
import app.ui.compose.CampaignDetailScreen
import app.ui.compose.JoinedCampaignDetailScreen
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.zalvazo.notapp.core.presentation.ui.UserTopBarAction
import com.zalvazo.notapp.features.campaign.presentation.cancel.ui.CancelJoinScreen
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignChild
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignComponent
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignContractChild
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignHeaderUiState
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignTabsComponent
import com.zalvazo.notapp.features.campaign.presentation.component.CancelWizardChild
import com.zalvazo.notapp.features.campaign.presentation.component.DetailChild
import com.zalvazo.notapp.features.campaign.presentation.component.JoinWizardChild
import com.zalvazo.notapp.features.campaign.presentation.component.JoinedDetailChild
import com.zalvazo.notapp.features.campaign.presentation.component.ReelWizardChild
import com.zalvazo.notapp.features.campaign.presentation.component.TabsChild
import com.zalvazo.notapp.features.campaign.presentation.component.UploadVideoWizardChild
import com.zalvazo.notapp.features.campaign.presentation.explore.ui.ExploreCampaignsScreen
import com.zalvazo.notapp.features.campaign.presentation.join.ui.JoinCampaignScreen
import com.zalvazo.notapp.features.campaign.presentation.joined.ui.JoinedCampaignsScreen
import com.zalvazo.notapp.features.campaign.presentation.reel.ui.ReelWizardScreen
import com.zalvazo.notapp.features.campaign.presentation.ui.parts.CampaignTabsRow
import com.zalvazo.notapp.features.campaign.presentation.upload.ui.UploadVideoScreen
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.campaign_detail
import not.composeapp.generated.resources.campaign_tab_all
import not.composeapp.generated.resources.campaign_tab_mine
import org.jetbrains.compose.resources.stringResource

@Composable
fun campaignScreen(component: CampaignComponent) {
    // The cast is unchecked because generics are erased, so nothing verifies here that the stack
    // really holds CampaignChild instances.
    @Suppress("UNCHECKED_CAST")
    Children(
        stack = component.childStack as Value<ChildStack<*, CampaignChild>>,
        animation = stackAnimation(
            animator = slide(),
        ),
        content = { screen ->
            val appBarStack = LocalAppBarStack.current
            // The details set the top bar (their title, a back arrow) and hide the tabs' bar; the
            // contract and the wizards hide both bars. Each config is popped when its child leaves.
            val detailTitle = stringResource(Res.string.campaign_detail)
            when (val child = screen.instance) {
                is TabsChild -> CampaignTabsScreen(component, child.component)
                // The detail's terms open the campaign's contract; accepting it comes back here.
                is DetailChild -> {
                    // The effect is keyed on the title only. The new CampaignDisposableEffect
                    // built on each recomposition is ignored until the title changes. A title
                    // change disposes the old config and pushes one with the new title.
                    DisposableEffect(detailTitle, CampaignDisposableEffect(appBarStack, detailTitle, component, 0))
                    CampaignDetailScreen(child.component) { component.openCampaignContract(child.component.campaignId) }
                }
                is JoinedDetailChild -> {
                    DisposableEffect(detailTitle, CampaignDisposableEffect(appBarStack, detailTitle, component, 1))
                    JoinedCampaignDetailScreen(child.component)
                }
                is CampaignContractChild -> {
                    // The Unit key never changes, so this effect and those of the wizard branches
                    // run once when their child enters composition and are disposed only when it
                    // leaves.
                    DisposableEffect(Unit, ProfileExitEffect(appBarStack, 6))
                    CampaignContractScreen(child.component)
                }
                is JoinWizardChild -> {
                    DisposableEffect(Unit, ProfileExitEffect(appBarStack, 2))
                    JoinCampaignScreen(child.component)
                }
                is CancelWizardChild -> {
                    DisposableEffect(Unit, ProfileExitEffect(appBarStack, 3))
                    CancelJoinScreen(child.component)
                }
                is ReelWizardChild -> {
                    DisposableEffect(Unit, ProfileExitEffect(appBarStack, 4))
                    ReelWizardScreen(child.component)
                }
                is UploadVideoWizardChild -> {
                    DisposableEffect(Unit, ProfileExitEffect(appBarStack, 5))
                    UploadVideoScreen(child.component)
                }
            }
        },
    )
}

/**
 * "All" and "mine" tabs over a pager that follows the selected tab, and the tab the user swipes to.
 * While shown, the top bar holds the user's name and picture, whose tap opens the profile.
 */
@Composable
private fun CampaignTabsScreen(component: CampaignComponent, tabs: CampaignTabsComponent) {
    val appBarStack = LocalAppBarStack.current
    // Reading header.value subscribes this composable, so each header update recomposes it and
    // hands fresh keys to the effect below.
    @Suppress("UNCHECKED_CAST")
    val header = (component.headerState as Value<CampaignHeaderUiState>).subscribeAsState()
    val userName = header.value.userName
    val userImageUrl = header.value.userImageUrl
    // Pushed anew when the name or picture changes; popped when the tabs leave.
    DisposableEffect(userName, userImageUrl) {
        val actions: @Composable RowScope.() -> Unit = {
            UserTopBarAction(userName ?: "", userImageUrl.orEmpty(), component::onOpenProfile, 0)
        }
        val topBar = TopBarModel(navIcon = DefaultShape, actions = actions, containerColor = Color.Transparent)
        // On a key change, Compose runs the old effect's onDispose before this block, so the
        // previous config is popped before the new one is pushed.
        val handle = appBarStack.push(AppBarConfig(topBar, bottomBarVisible = true, topBarVisible = true))
        onDispose { appBarStack.pop(handle) }
    }
    @Suppress("UNCHECKED_CAST")
    val selected = (tabs.selectedIndex as Value<Int>).subscribeAsState()
    // The page count is fixed at 2, matching the two tab labels. initialPage is read only when the
    // state is first created, and later selections reach the pager through the LaunchedEffect
    // below.
    val pagerState = rememberPagerState(initialPage = selected.value) { 2 }
    // Set to true only while scrollToSelectedPage animates, so the collector ignores the pages
    // that the animation passes through.
    val programmaticScroll = remember { mutableStateOf(false) }
    // Restarts on every selection change, cancelling any animation still running for the previous
    // one. Example: selected goes from 0 to 1 while the pager shows 0, so the pager animates to
    // page 1 with the flag raised.
    LaunchedEffect(selected.value) { scrollToSelectedPage(pagerState, programmaticScroll, selected) }
    // Keyed on the pager state, so it keeps collecting across selection changes. Example: the user
    // swipes from 0 to 1 while selected is 0 and no animation runs, so requestSelectTab(1) is
    // called and the joined list's onVisible fires.
    LaunchedEffect(pagerState) { pagerSelectionSync(pagerState, programmaticScroll, tabs, selected) }
    Column(Modifier.fillMaxSize()) {
        // The highlight follows selectedIndex rather than the pager's current page. Label 0 is
        // "all" and label 1 is "mine", matching the page order below.
        CampaignTabsRow(
            selected.value,
            tabs::onSelectTab,
            listOf(stringResource(Res.string.campaign_tab_all), stringResource(Res.string.campaign_tab_mine)),
            Modifier.padding(horizontal = 24.dp),
            Color(4286923263L),
        )
        // Page 0 is the explore list, and any other page is the joined list. Both lists open
        // details through the tabs component.
        HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
            if (page == 0) {
                ExploreCampaignsScreen(tabs.explore, tabs::openJoinedDetail, tabs::openDetail)
            } else {
                JoinedCampaignsScreen(tabs.joined, tabs::openJoinedDetail)
            }
        }
    }
}
