/*
 * Runs the campaign feature's navigation: a tabs screen sits at the root, and detail, contract and
 * wizard screens are pushed above it through one StackNavigation and built by createChild from the
 * injected factories. The header state follows the session user's name and image, and canGoBack is
 * true whenever anything but the tabs is active. Every stack change decides whether the bot
 * overlay gate is held, and onDestroy releases a gate still held. Wizards report success and
 * completion separately: success only records a follow-up action, and completion pops the wizard
 * and then runs that action. Tab selection and refresh requests made while no tabs instance exists
 * wait in pending fields until createChild builds one.
 */
package com.zalvazo.notapp.features.campaign.presentation.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.popWhile
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.CancelWizardComponent
import com.zalvazo.notapp.features.campaign.presentation.contract.component.ContractComponent
import com.zalvazo.notapp.features.campaign.presentation.detail.component.CampaignDetailComponent
import com.zalvazo.notapp.features.campaign.presentation.detail.component.DetailWizardComponent
import com.zalvazo.notapp.features.campaign.presentation.explore.component.ExploreComponent
import com.zalvazo.notapp.features.campaign.presentation.join.component.JoinComponent
import com.zalvazo.notapp.features.campaign.presentation.joined.component.JoinedComponent
import com.zalvazo.notapp.features.campaign.presentation.reel.component.ReelComponent
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.launch
import com.zalvazo.notapp.core.data.session.SessionStore
import ticket.BotOverlayGate
import app.upload.model.CampaignUploadState

/**
 * Each factory gets the child context, the ids or name from the config, and callbacks. The wizard
 * factories take a done callback first and a success callback second, which is the order
 * createChild passes them in.
 */
class CampaignComponentImpl(
    componentContext: ComponentContext,
    private val botOverlayGate: BotOverlayGate,
    private val sessionStore: SessionStore,
    private val onOpenProfileRequest: () -> Unit,
    private val exploreFactory: (ComponentContext) -> ExploreComponent,
    private val joinedFactory: (ComponentContext) -> JoinedComponent,
    private val detailFactory: (ComponentContext, Pair<Long, Int?>, (String) -> Unit) -> CampaignDetailComponent,
    private val contractFactory: (ComponentContext, Long, () -> Unit, () -> Unit) -> ContractComponent,
    private val joinFactory: (ComponentContext, Long, String, () -> Unit, () -> Unit) -> JoinComponent,
    private val cancelFactory: (ComponentContext, Long, String, () -> Unit, () -> Unit) -> CancelWizardComponent,
    private val reelFactory: (ComponentContext, Long, String, () -> Unit, () -> Unit) -> ReelComponent,
    private val uploadVideoFactory: (ComponentContext, Long, String, () -> Unit, () -> Unit) -> CampaignUploadState,
    private val joinedDetailFactory: (ComponentContext, Pair<Long, Int?>, (String) -> Unit, (String) -> Unit, (String) -> Unit) -> DetailWizardComponent,
) : CampaignComponent, ComponentContext by componentContext {
    /**
     * Both fields stay null until init collects the first session value.
     */
    private val _headerState = MutableValue(CampaignHeaderUiState(userName = null, userImageUrl = null))
    override fun getHeaderState(): Value<CampaignHeaderUiState> = _headerState

    private val nav = StackNavigation<CampaignConfig>()
    private val scope = coroutineScope()

    /**
     * handleBackButton makes system back pop this stack. TabsConfig.INSTANCE is the first entry
     * and stays at the bottom, because returnToTabsAndRefresh pops only down to it.
     */
    private val stack: Value<ChildStack<CampaignConfig, CampaignChild>> =
        childStack(
            source = nav,
            serializer = CampaignConfig.Companion.serializer(),
            initialConfiguration = TabsConfig.INSTANCE,
            handleBackButton = true,
            childFactory = ::createChild,
        )

    override fun getChildStack(): Value<ChildStack<CampaignConfig, CampaignChild>> = stack

    private val _canGoBack = MutableValue(false)
    override val canGoBack: Value<Boolean> = _canGoBack

    /**
     * Set each time createChild builds the tabs and null before that. returnToTabsAndRefresh,
     * onTabVisible and the detail success actions all read it to reach the live tabs.
     */
    private var tabsRef: CampaignTabsComponent? = null

    /**
     * Requests for a tabs instance that does not exist yet. createChild applies them to the next
     * tabs it builds and resets them.
     */
    private var pendingSelectTabIndex: Int? = null
    private var pendingRefreshExplore: Boolean = false
    private var pendingRefreshJoined: Boolean = false

    /**
     * pendingWizardAction runs once the wizard has been popped. nextWizardSuccessAction, when set,
     * replaces the default return-to-tabs step. wizardGateApplied records an acquire that has no
     * release yet, so acquire and release stay paired.
     */
    private var pendingWizardAction: (() -> Unit)? = null
    private var nextWizardSuccessAction: (() -> Unit)? = null
    private var wizardGateApplied = false

    init {
        // The header is rebuilt on each session emission. A null user gives a null name and a null
        // image.
        scope.launch {
            sessionStore.state.collect { session ->
                _headerState.value = CampaignHeaderUiState(
                    userName = session.user?.name,
                    userImageUrl = session.user?.imageUrl,
                )
            }
        }

        // canGoBack and the overlay gate are recomputed on every stack change.
        childStack.subscribe { stack ->
            _canGoBack.value = stack.active.instance !is TabsChild
            updateWizardBotVisibility(stack)
        }
        val lifecycle = componentContext.lifecycle
        // A lifecycle that is already destroyed would never call onDestroy, so the release check
        // runs right away here. Otherwise it is left to the callback below.
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            if (wizardGateApplied) {
                botOverlayGate.release()
                wizardGateApplied = false
            }
        } else {
            lifecycle.subscribe(
                object : Lifecycle.Callbacks {
                    override fun onDestroy() {
                        if (wizardGateApplied) {
                            botOverlayGate.release()
                            wizardGateApplied = false
                        }
                    }
                },
            )
        }
        // Sets the gate for the stack as it is now. The flag means a second call for the same
        // stack acquires nothing more.
        updateWizardBotVisibility(childStack.value)
    }

    // Holds the bot overlay gate while any wizard or detail screen is on top.
    private fun updateWizardBotVisibility(stack: ChildStack<CampaignConfig, CampaignChild>) {
        // Example: a DetailChild on top sets isWizard to true, while TabsChild is the only child
        // type listed in createChild that leaves it false.
        val active = stack.active.instance
        val isWizard =
            active is JoinWizardChild ||
                active is CancelWizardChild ||
                active is ReelWizardChild ||
                active is UploadVideoWizardChild ||
                active is CampaignContractChild ||
                active is DetailChild ||
                active is JoinedDetailChild
        // Moving between two gated screens changes nothing. Tabs to Detail acquires once, Detail
        // to JoinWizard does nothing, and popping back to Tabs releases once.
        if (isWizard && !wizardGateApplied) {
            botOverlayGate.acquire()
            wizardGateApplied = true
        } else if (!isWizard && wizardGateApplied) {
            botOverlayGate.release()
            wizardGateApplied = false
        }
    }

    /**
     * childStack calls this for each config it instantiates. Any config not matched below throws.
     */
    private fun createChild(config: CampaignConfig, ctx: ComponentContext): CampaignChild =
        when (config) {
            TabsConfig.INSTANCE -> {
                val tabs = CampaignTabsComponentImpl(
                    ctx = ctx,
                    exploreFactory = exploreFactory,
                    joinedFactory = joinedFactory,
                    onOpenDetail = { campaignId, id -> openDetail(campaignId, id) },
                    onOpenJoinedDetail = { campaignId, id -> openJoinedDetail(campaignId, id) },
                )
                // tabsRef is assigned before the pending requests are applied, so later calls can
                // reach this same instance.
                tabsRef = tabs
                // Example: returnToTabsAndRefresh with no tabs leaves index 1 and both flags set.
                // Here tab 1 is selected, both lists are refreshed, and all three fields are
                // cleared.
                pendingSelectTabIndex?.let { tabs.onSelectTab(it); pendingSelectTabIndex = null }
                if (pendingRefreshExplore) {
                    tabs.explore.refresh()
                    pendingRefreshExplore = false
                }
                if (pendingRefreshJoined) {
                    tabs.joined.refresh()
                    pendingRefreshJoined = false
                }
                TabsChild(tabs)
            }
            is CampaignDetail -> {
                // The detail's callback passes a name, and that name opens the join wizard for
                // this campaign.
                val detail = detailFactory(ctx, config.campaignId to config.userLevelSequence) { name ->
                    openJoinWizard(config.campaignId, name)
                }
                DetailChild(detail)
            }
            is JoinedDetail -> {
                // The lambdas capture this var before the factory returns. retry is looked up only
                // when a wizard succeeds, and by then detail has been assigned to the new
                // component.
                var detail: DetailWizardComponent? = null
                val joinedDetail = joinedDetailFactory(
                    ctx,
                    config.campaignId to config.userLevelSequence,
                    { name ->
                        openCancelWizard(config.campaignId, name)
                    },
                    { name ->
                        openReelWizardFromDetail(config.campaignId, name) { detail?.retry() }
                    },
                    { name ->
                        openUploadVideoWizardFromDetail(config.campaignId, name) { detail?.retry() }
                    },
                )
                detail = joinedDetail
                // Cancel opens straight away. Reel and upload open with a success action that
                // retries this detail.
                JoinedDetailChild(joinedDetail)
            }
            is CampaignContract ->
                CampaignContractChild(
                    contractFactory(
                        ctx,
                        config.campaignId,
                        { onContractClosed() },
                        { onContractAccepted() },
                    ),
                )
            is JoinWizard ->
                JoinWizardChild(
                    joinFactory(ctx, config.campaignId, config.campaignName, { onJoinWizardDone() }, ::deferJoinWizardSuccessAction),
                )
            is CancelWizard ->
                CancelWizardChild(
                    cancelFactory(
                        ctx,
                        config.campaignId,
                        config.campaignName,
                        ::onCancelWizardDone,
                        ::deferCancelWizardSuccessAction,
                    ),
                )
            is ReelWizard -> ReelWizardChild(
                reelFactory(ctx, config.campaignId, config.campaignName, ::onReelWizardDone, ::deferReelWizardSuccessAction),
            )
            is UploadVideoWizardConfig -> UploadVideoWizardChild(
                uploadVideoFactory(
                    ctx,
                    config.campaignId,
                    config.campaignName,
                    { onUploadVideoWizardDone() },
                    ::deferUploadVideoSuccessAction,
                ),
            )
            else -> error("Unknown campaign config: $config")
        }

    override fun onBack() = nav.pop()
    override fun onOpenProfile() = onOpenProfileRequest()

    /**
     * Refreshes only the visible tab when the tabs are active and built. In every other case it
     * overwrites both pending flags from the pending index, or 0 if there is none.
     */
    override fun onTabVisible() {
        val instance = childStack.value.active.instance
        if (instance is TabsChild) {
            // Example: tabs active but tabsRef null with pendingSelectTabIndex 1 gives
            // pendingRefreshExplore false and pendingRefreshJoined true.
            tabsRef?.let { refreshSelectedTab(it) } ?: run {
                val idx = pendingSelectTabIndex ?: 0
                pendingRefreshExplore = (idx == 0)
                pendingRefreshJoined = (idx == 1)
            }
        } else {
            val idx = pendingSelectTabIndex ?: 0
            pendingRefreshExplore = (idx == 0)
            pendingRefreshJoined = (idx == 1)
        }
    }

    override fun openDetail(campaignId: Long, userLevelSeq: Int?) {
        // pushNew skips the push when the top configuration already equals the new one, so a
        // repeated open does not stack duplicates.
        nav.pushNew(CampaignDetail(campaignId = campaignId, userLevelSequence = userLevelSeq))
    }

    fun openJoinedDetail(campaignId: Long, userLevelSeq: Int?) {
        nav.pushNew(JoinedDetail(campaignId = campaignId, userLevelSequence = userLevelSeq))
    }

    fun openJoinWizard(campaignId: Long, campaignName: String?) {
        // Stale actions from an earlier wizard are dropped before the new one is pushed.
        clearWizardActions()
        nav.pushNew(JoinWizard(campaignId = campaignId, campaignName = campaignName ?: ""))
    }

    fun openCancelWizard(campaignId: Long, campaignName: String?) {
        clearWizardActions()
        nav.pushNew(
            CancelWizard(
                campaignId = campaignId,
                campaignName = campaignName ?: "",
            ),
        )
    }

    override fun openReelWizard(campaignId: Long, campaignName: String?) {
        clearWizardActions()
        nav.pushNew(
            ReelWizard(
                campaignId = campaignId,
                campaignName = campaignName ?: "",
            ),
        )
    }

    override fun openUploadVideoWizard(campaignId: Long, campaignName: String?) {
        clearWizardActions()
        nav.pushNew(
            UploadVideoWizardConfig(
                campaignId = campaignId,
                campaignName = campaignName ?: "",
            ),
        )
    }

    override fun openCampaignContract(campaignId: Long) {
        nav.pushNew(CampaignContract(campaignId = campaignId))
    }

    /**
     * The action runs at most once, and nothing happens when it is null.
     */
    private fun consumePendingWizardAction() {
        pendingWizardAction?.invoke()
        pendingWizardAction = null
    }

    private fun clearWizardActions() {
        pendingWizardAction = null
        nextWizardSuccessAction = null
    }

    private fun onJoinWizardDone() {
        // The pop comes first so that the follow-up action works on the stack without the wizard.
        // Without an earlier success callback, pendingWizardAction is null and the wizard is only
        // popped.
        nav.pop()
        nextWizardSuccessAction = null
        consumePendingWizardAction()
    }

    private fun onCancelWizardDone() {
        nav.pop()
        nextWizardSuccessAction = null
        consumePendingWizardAction()
    }

    private fun onReelWizardDone() {
        nav.pop()
        nextWizardSuccessAction = null
        consumePendingWizardAction()
    }

    private fun onUploadVideoWizardDone() {
        nav.pop()
        nextWizardSuccessAction = null
        consumePendingWizardAction()
    }

    /**
     * popWhile removes every entry above the root tabs config.
     */
    private fun returnToTabsAndRefresh(selectJoined: Boolean) {
        val tabs = tabsRef
        if (tabs != null) {
            // With live tabs, the pop happens first, then tab 1 is selected and both lists are
            // refreshed.
            nav.popWhile { it != TabsConfig.INSTANCE }
            if (selectJoined) {
                tabs.onSelectTab(1)
            }
            tabs.explore.refresh()
            tabs.joined.refresh()
            return
        }
        // With no tabs instance yet, the requests are stored before the pops, so createChild
        // applies them when it builds the tabs.
        if (selectJoined) {
            pendingSelectTabIndex = 1
        }
        pendingRefreshExplore = true
        pendingRefreshJoined = true
        nav.popWhile { it != TabsConfig.INSTANCE }
    }

    /**
     * Example: a join wizard opened from a plain detail has no override, so success queues
     * returnToTabsAfterJoinWizard. onJoinWizardDone then returns to the tabs with the joined tab
     * selected.
     */
    private fun deferJoinWizardSuccessAction() {
        pendingWizardAction = nextWizardSuccessAction ?: ::returnToTabsAfterJoinWizard
        nextWizardSuccessAction = null
    }

    private fun deferCancelWizardSuccessAction() {
        pendingWizardAction = nextWizardSuccessAction ?: ::returnToTabsAfterCancelWizard
        nextWizardSuccessAction = null
    }

    private fun deferReelWizardSuccessAction() {
        pendingWizardAction = nextWizardSuccessAction ?: ::returnToTabsAfterReelWizard
        nextWizardSuccessAction = null
    }

    private fun deferUploadVideoSuccessAction() {
        pendingWizardAction = nextWizardSuccessAction ?: ::returnToTabsAfterUploadWizard
        nextWizardSuccessAction = null
    }

    /**
     * All four wizards end on the joined tab, index 1, with both lists refreshed.
     */
    private fun returnToTabsAfterJoinWizard() {
        returnToTabsAndRefresh(selectJoined = true)
    }

    private fun returnToTabsAfterCancelWizard() {
        returnToTabsAndRefresh(selectJoined = true)
    }

    private fun returnToTabsAfterReelWizard() {
        returnToTabsAndRefresh(selectJoined = true)
    }

    private fun returnToTabsAfterUploadWizard() {
        returnToTabsAndRefresh(selectJoined = true)
    }

    /**
     * Closing without accepting just removes the contract screen.
     */
    private fun onContractClosed() {
        nav.pop()
    }

    /**
     * The detail is told the terms were accepted before the contract screen is popped. It is the
     * topmost detail still in the stack.
     */
    private fun onContractAccepted() {
        // asReversed makes the topmost DetailChild win. JoinedDetailChild does not match this
        // cast, and when no DetailChild is found nothing is told but the pop still runs.
        stack.value.items.asReversed().firstNotNullOfOrNull { (it.instance as? DetailChild)?.component }?.onTermsAcceptedChanged(true)
        nav.pop()
    }

    private fun openReelWizardFromDetail(campaignId: Long, campaignName: String, retryDetail: () -> Unit) {
        // The wizard is opened before the action is set because openReelWizard clears
        // nextWizardSuccessAction. Setting it first would get it wiped.
        openReelWizard(campaignId, campaignName)
        // On success the wizard is popped back to the joined detail instead of returning to the
        // tabs. The detail is retried and any live tabs are refreshed. Both pending flags are also
        // set, and they stay set until createChild next builds the tabs.
        nextWizardSuccessAction = {
            retryDetail()
            tabsRef?.joined?.refresh()
            tabsRef?.explore?.refresh()
            pendingRefreshJoined = true
            pendingRefreshExplore = true
        }
    }

    private fun openUploadVideoWizardFromDetail(campaignId: Long, campaignName: String, retryDetail: () -> Unit) {
        // Same ordering as the reel case: the opener clears actions, so the override has to be
        // assigned after it.
        openUploadVideoWizard(campaignId, campaignName)
        nextWizardSuccessAction = {
            retryDetail()
            tabsRef?.joined?.refresh()
            tabsRef?.explore?.refresh()
            pendingRefreshJoined = true
            pendingRefreshExplore = true
        }
    }

    /**
     * Index 1 refreshes the joined list, and any other index refreshes explore.
     */
    private fun refreshSelectedTab(tabs: CampaignTabsComponent) {
        if (tabs.selectedIndex.value == 1) tabs.joined.refresh() else tabs.explore.refresh()
    }
}
