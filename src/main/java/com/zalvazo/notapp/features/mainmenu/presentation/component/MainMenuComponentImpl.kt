/*
 * Hosts the main menu: four tab components built on first use, a stack of full-screen screens laid
 * over the tabs, and a slot that holds at most one bottom sheet for buying coins, showing a
 * payment result or showing category info. Child components get callbacks into this class, which
 * push or pop the stack or activate or dismiss the sheet. Subscriptions set up in init react to
 * changes in tab, stack and sheet: they recompute whether back may exit, acquire or release the
 * bot overlay gate, and hand pending event ids or wallet seeds to a screen once it is on top. Back
 * presses and deep links check the open sheet first, then the stack top, then the selected tab.
 * The pending id, the pending seed, the gate flag and the selected index are mutable state shared
 * by these paths.
 */
package com.zalvazo.notapp.features.mainmenu.presentation.component

import ticket.BotOverlayGate
import ticket.OverlayGate
import ticket.TicketComponent
import home.HomeCallbacks
import categoryinfo.CategoryInfoSheetComponent
import app.logging.TaggedLogConfig
import deeplink.DeepLink
import app.deeplink.LinkNavigator
import app.deeplink.PaymentReturn
import app.event.config.EventComponent
import app.di.AppComponents
import app.mainmenu.slotconfig.BuyEvent
import app.mainmenu.slotconfig.BuyNotCoin as BuyNotCoinSheetConfig
import app.mainmenu.slotconfig.CategoryInfoSheet
import app.mainmenu.slotconfig.CategoryInfoSheetConfig
import app.mainmenu.slotconfig.ChildConfig
import app.mainmenu.slotconfig.EventConfig
import app.mainmenu.slotconfig.EventObject
import app.mainmenu.slotconfig.InfoSheet
import app.mainmenu.slotconfig.InviteConfig
import app.mainmenu.slotconfig.InviteObject
import app.mainmenu.slotconfig.LoadingMenuItem
import app.mainmenu.slotconfig.MainMenuComponent
import app.mainmenu.slotconfig.MainMenuEvent
import app.mainmenu.slotconfig.NotingConfig
import app.mainmenu.slotconfig.NotingObject
import app.mainmenu.slotconfig.PatoghConfig
import app.mainmenu.slotconfig.PatoghObject
import app.mainmenu.slotconfig.PaymentResult as PaymentResultSheetConfig
import app.mainmenu.slotconfig.SentTicketsConfig
import app.mainmenu.slotconfig.SentTicketsObject
import app.mainmenu.slotconfig.TabHandle
import app.mainmenu.slotconfig.TabsObject
import app.mainmenu.slotconfig.TicketsConfig
import app.mainmenu.slotconfig.TicketsObject
import payment.PaymentResultArgs
import payment.PaymentStatus
import buynotcoin.BuyNotCoinRequest
import wallet.WalletComponent
import com.zalvazo.notapp.features.campaign.presentation.component.CampaignComponent
import com.zalvazo.notapp.features.home.presentation.component.HomeComponent
import com.zalvazo.notapp.features.invite.presentation.enter.component.EnterComponent
import com.zalvazo.notapp.features.noting.presentation.component.NotingComponent
import com.zalvazo.notapp.features.patogh.presentation.component.PatoghComponent
import com.zalvazo.notapp.features.patogh.presentation.component.PatoghWalletSeed
import com.zalvazo.notapp.features.profile.presentation.component.ProfileComponent
import com.zalvazo.notapp.features.tickets.presentation.component.TicketsComponent
import com.zalvazo.notapp.features.tickets.presentation.senttickets.component.SentTicketsComponent
import com.zalvazo.notapp.features.wallet.presentation.buy.component.BuyNotCoinComponent
import com.zalvazo.notapp.features.wallet.presentation.payment.component.PaymentResultComponent

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.bringToFront
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value

/**
 * Every factory takes the child's ComponentContext first; the lambdas passed after it are
 * callbacks that route the child's actions back into this class's open, close and tab methods.
 */
class MainMenuComponentImpl(
    componentContext: ComponentContext,
    private val linkNavigator: LinkNavigator,
    private val botFactory: (ComponentContext, () -> Unit, () -> Unit) -> TicketComponent,
    private val homeFactory: (ComponentContext, OverlayGate, HomeCallbacks) -> HomeComponent,
    private val patoghFactory: (ComponentContext, OverlayGate, PatoghWalletSeed?, () -> Unit) ->
    PatoghComponent,
    private val notingFactory: (ComponentContext, OverlayGate, (BuyNotCoinRequest) -> Unit, () -> Unit) ->
    NotingComponent,
    private val walletFactory: (ComponentContext, OverlayGate, () -> Unit, (BuyNotCoinRequest) -> Unit) ->
    WalletComponent,
    private val profileFactory: (ComponentContext, OverlayGate, () -> Unit) -> ProfileComponent,
    private val campaignFactory: (ComponentContext, OverlayGate, () -> Unit) -> CampaignComponent,
    private val eventFactory: (ComponentContext, OverlayGate, (BuyNotCoinRequest) -> Unit) ->
    EventComponent,
    private val inviteFactory: (ComponentContext, () -> Unit, () -> Unit) -> EnterComponent,
    private val ticketsFactory: (ComponentContext, () -> Unit) -> TicketsComponent,
    private val sentTicketsFactory: (ComponentContext, () -> Unit) -> SentTicketsComponent,
    private val categoryInfoSheetFactory: (ComponentContext, () -> Unit) ->
    CategoryInfoSheetComponent,
    private val buyNotCoinFactory: (ComponentContext, () -> Unit,
                                     Int?, (Int, Int) -> Unit) ->
    BuyNotCoinComponent,
    private val paymentResultFactory: (
        ComponentContext,
        PaymentResultArgs?,
        String?,
        Boolean?,
        (Boolean) -> Unit,
    ) -> PaymentResultComponent,
    private val onLogout: () -> Unit,
    private val onExitApp: () -> Unit,
) : MainMenuComponent, ComponentContext by componentContext {

    // Used only by the payment-result path and the payment deep-link path, so their debug lines
    // carry the "PaymentFlow" tag.
    private val log = TaggedLogConfig(AppComponents.DefaultLogger.config, "PaymentFlow")

    // Drives the full-screen stack; its bottom entry is TabsObject, which stands for the tab pager
    // itself.
    private val nav = StackNavigation<MainMenuEvent>()
    // Drives the sheet slot: activating a sheet replaces any open one, and dismiss clears it.
    private val sheetNav = SlotNavigation<InfoSheet>()

    // Holds an event id from a deep link when the event screen is not yet on top; the stack
    // subscriber opens that detail and clears the id.
    private var pendingEventDetailId: Long? = null
    // Holds a wallet seed for the Patogh screen. The child factory, the stack subscriber or
    // openPatogh clears it once it is used, so each seed reaches a component only once.
    private var pendingPatoghWalletSeed: PatoghWalletSeed? = null
    // One gate object: children and this class use the OverlayGate reference to acquire and
    // release it, while callers outside see it only as a BotOverlayGate.
    private val botOverlayGateImpl = OverlayGate()
    private val botOverlayGate: BotOverlayGate = botOverlayGateImpl
    override fun getBotOverlayGate() = botOverlayGate
    // True while this class holds its own acquire on the gate, so each acquire in
    // updateTopLevelBotVisibility is matched by exactly one release.
    private var ticketsGateApplied = false

    override fun getHome() = home
    // Built on first access under the child key "home"; its callbacks open stack screens or switch
    // to the profile or wallet tab.
    @get:JvmName("lazyHome") private val home: HomeComponent by lazy {
        homeFactory(
            childContext("home"),
            botOverlayGateImpl,
            HomeCallbacks(
                { openCampaign() },
                { seed -> openPatogh(seed) },
                { openNoting() },
                { openInvite() },
                { openTickets() },
                { openSentTickets() },
                { onSelectTab(PROFILE_TAB_INDEX) },
                { onSelectTab(WALLET_TAB_INDEX) },
            ),
        )
    }

    override fun getWallet() = wallet
    // A buy request from the wallet opens the buy sheet preset to the request's amount.
    @get:JvmName("lazyWallet") private val wallet: WalletComponent by lazy {
        walletFactory(
            childContext("wallet"),
            botOverlayGateImpl,
            { onSelectTab(PROFILE_TAB_INDEX) },
            { request -> openBuyNotCoin(request.amount) },
        )
    }

    // Choosing profile from the campaign tab switches tabs; it does not push a screen.
    override fun getCampaign() = campaign
    @get:JvmName("lazyCampaign") private val campaign: CampaignComponent by lazy {
        campaignFactory(
            childContext("campaign"),
            botOverlayGateImpl,
            { onSelectTab(PROFILE_TAB_INDEX) },
        )
    }
    // Logout goes straight to the onLogout callback from the constructor.
    override fun getProfile() = profile
    @get:JvmName("lazyProfile") private val profile: ProfileComponent by lazy {
        profileFactory(childContext("profile"), botOverlayGateImpl, onLogout)
    }
    override fun getBot() = bot
    // The bot gets only callbacks that open the tickets and sent-tickets screens, and it is not
    // one of the tabs.
    @get:JvmName("lazyBot") private val bot: TicketComponent by lazy {
        botFactory(
            childContext("bot"),
            { openTickets() },
            { openSentTickets() },
        )
    }

    // Listed in index order 0 to 3, so entry i has index i and getOrNull(selectedIndex) finds the
    // selected tab. Reading this list first builds all four tab components. Each tab fills both
    // the navigable and the activatable role.
    private val tabHandles: List<TabHandle> by lazy {
        listOf(
            TabHandle(PROFILE_TAB_INDEX, profile, profile),
            TabHandle(WALLET_TAB_INDEX, wallet, wallet),
            TabHandle(CAMPAIGN_TAB_INDEX, campaign, campaign),
            TabHandle(HOME_TAB_INDEX, home, home),
        )
    }

    // Starts on the home tab, index 3.
    private val _selected = MutableValue(HOME_TAB_INDEX)
    private val selectedIndex: Value<Int> = _selected
    override fun getSelectedIndex() = selectedIndex

    override fun getChildStack() = childStack
    // TabsObject maps to LoadingMenuItem, which means the tabs are showing. Every other config
    // wraps a newly built component whose close callback pops the stack.
    private val childStack: Value<ChildStack<MainMenuEvent, ChildConfig>> = childStack(
        source = nav,
        serializer = MainMenuEvent.Companion.serializer(),
        initialConfiguration = TabsObject.INSTANCE,
        handleBackButton = true,
        childFactory = { config, ctx ->
            when (config) {
                is TabsObject -> LoadingMenuItem
                is TicketsObject -> TicketsConfig(
                    ticketsFactory(ctx) { closeTickets() },
                )
                is SentTicketsObject -> SentTicketsConfig(
                    sentTicketsFactory(ctx) { closeSentTickets() },
                )
                is PatoghObject -> {
                    // The seed is read and cleared before the component is built. The stack
                    // subscriber then finds no seed, so it does not apply the same seed a second
                    // time.
                    val seed = pendingPatoghWalletSeed
                    pendingPatoghWalletSeed = null
                    PatoghConfig(
                        patoghFactory(
                            ctx, botOverlayGateImpl, seed, ::openWalletFromPatogh,
                        ),
                    )
                }
                is NotingObject -> NotingConfig(
                    notingFactory(
                        ctx, botOverlayGateImpl,
                        { request -> openBuyNotCoin(request.amount) },
                        { openCategoryInfoSheet() },
                    ),
                )
                is InviteObject -> InviteConfig(
                    inviteFactory(ctx, { closeInvite() }, { home.onReloadSnapshot() }),
                )
                is EventObject -> EventConfig(
                    eventFactory(
                        ctx, botOverlayGateImpl, { request -> openBuyNotCoin(request.amount) },
                    ),
                )
            }
        },
    )

    override fun getSheetSlot() = sheetSlot
    // Has no initial configuration, so no sheet is open at start; back closes the open sheet.
    private val sheetSlot: Value<ChildSlot<InfoSheet, BuyEvent>> = childSlot(
        source = sheetNav,
        serializer = InfoSheet.Companion.serializer(),
        handleBackButton = true,
        childFactory = { config, ctx ->
            when (config) {
                is BuyNotCoin -> BuyNotCoinSheetConfig(
                    buyNotCoinFactory(
                        ctx, { closeBuyNotCoin() },
                        config.initialAmount,
                        { coinAmount, tomanAmount -> openPaymentResult(coinAmount, tomanAmount) },
                    ),
                )
                is PaymentResult -> PaymentResultSheetConfig(
                    paymentResultFactory(
                        ctx,
                        PaymentResultArgs(coinAmount = config.coinAmount, tomanAmount = config.tomanAmount),
                        config.paymentId,
                        config.ok,
                        { success -> dismissPaymentResult(success) },
                    ),
                )
                // The third sheet, CategoryInfoSheet (InfoSheet is a Java interface, so the
                // compiler can't tell that these three are all).
                else -> CategoryInfoSheetConfig(
                    categoryInfoSheetFactory(ctx) { closeCategoryInfoSheet() },
                )
            }
        },
    )

    // Starts true and is recomputed at once in init before anyone reads it.
    private val _canExit = MutableValue(true)
    private val canExit: Value<Boolean> = _canExit
    override fun getCanExit() = canExit

    // The handler is attached to the app's one LinkNavigator, so links it parses reach this menu.
    init {
        // Links are routed through handleDeepLink, which reports every case it knows as handled.
        linkNavigator.navigationHandler = { intent -> handleDeepLink(intent) }

        // Each tab change tells the new tab it is visible and may change whether back exits.
        selectedIndex.subscribe { index ->
            tabHandles.getOrNull(index)?.activatable?.onTabVisible()
            recomputeCanExit()
        }
        // Runs after every stack change. It recomputes canExit, updates the bot gate and delivers
        // pending payloads to the screen that is now on top.
        childStack.subscribe {
            recomputeCanExit()
            updateTopLevelBotVisibility()
            val top = childStack.value.active.instance
            if (top is EventConfig) {
                // Handles an event deep link that came before the event screen was built. The id
                // is cleared after use, so the detail opens only once.
                val eventId = pendingEventDetailId
                if (eventId != null) {
                    top.component.openDetail(eventId)
                    pendingEventDetailId = null
                }
            }
            // Going back down to the tabs counts as the selected tab becoming visible again.
            if (top is LoadingMenuItem) {
                tabHandles.getOrNull(selectedIndex.value)?.activatable?.onTabVisible()
            }
            val seed = pendingPatoghWalletSeed
            if (seed != null && top is PatoghConfig) {
                top.component.applyWalletSeed(seed)
                pendingPatoghWalletSeed = null
            }
        }
        sheetSlot.subscribe { recomputeCanExit() }
        // A tab's own back history decides canExit when no screen or sheet covers the tabs, so
        // each tab's canGoBack is watched.
        for (tab in tabHandles) {
            tab.navigable.canGoBack.subscribe { recomputeCanExit() }
        }

        // Brings the gate, canExit and the first tab into line with the start state, without
        // waiting for a change to arrive.
        updateTopLevelBotVisibility()
        recomputeCanExit()
        tabHandles.getOrNull(_selected.value)?.activatable?.onTabVisible()
    }

    // Choosing the tab that is already selected does not assign _selected. It calls onTabVisible
    // directly instead, so the tab is still told it is visible. Choosing a different index
    // notifies it through the subscriber.
    override fun onSelectTab(index: Int) {
        if (_selected.value == index) {
            tabHandles.getOrNull(index)?.activatable?.onTabVisible()
            return
        }
        _selected.value = index
    }

    // bringToFront moves an existing EventObject to the top instead of adding a second one.
    fun openEvent() {
        nav.bringToFront(EventObject.INSTANCE)
    }

    // Like the other close methods here, this pops whatever entry is on top of the stack.
    override fun closeEvent() {
        nav.pop()
    }

    fun openNoting() {
        nav.bringToFront(NotingObject.INSTANCE)
    }

    override fun closeNoting() {
        nav.pop()
    }

    fun openPatogh() {
        openPatogh(walletSeed = null)
    }

    // If Patogh is already on top and a seed is given, the seed is applied in place and the stack
    // does not change. Otherwise the seed is parked and the screen is brought to front, where the
    // factory or subscriber uses it. With a null seed, an older pending seed is kept.
    private fun openPatogh(walletSeed: PatoghWalletSeed?) {
        if (walletSeed != null) {
            pendingPatoghWalletSeed = walletSeed
        }
        val top = childStack.value.active.instance
        val patoghComponent = (top as? PatoghConfig)?.component
        if (patoghComponent != null && walletSeed != null) {
            patoghComponent.applyWalletSeed(walletSeed)
            pendingPatoghWalletSeed = null
            return
        }
        nav.bringToFront(PatoghObject.INSTANCE)
    }

    override fun closePatogh() {
        nav.pop()
    }

    override fun exitApp() {
        onExitApp()
    }

    // Campaign is a tab, not a stack screen. Bringing TabsObject to the front shows the tab pager,
    // and then the campaign tab is selected.
    fun openCampaign() {
        nav.bringToFront(TabsObject.INSTANCE)
        onSelectTab(CAMPAIGN_TAB_INDEX)
    }

    fun openInvite() {
        nav.bringToFront(InviteObject.INSTANCE)
    }

    fun openTickets() {
        nav.bringToFront(TicketsObject.INSTANCE)
    }

    fun openSentTickets() {
        nav.bringToFront(SentTicketsObject.INSTANCE)
    }

    fun closeInvite() {
        nav.pop()
    }

    fun closeTickets() {
        nav.pop()
    }

    fun closeSentTickets() {
        nav.pop()
    }

    // Activating this replaces any open buy or payment sheet.
    fun openCategoryInfoSheet() {
        sheetNav.activate(CategoryInfoSheet.INSTANCE)
    }

    fun closeCategoryInfoSheet() {
        sheetNav.dismiss()
    }

    // A null initialAmount is passed to the buy sheet as its initial amount.
    fun openBuyNotCoin(initialAmount: Int?) {
        sheetNav.activate(BuyNotCoin(initialAmount))
    }

    fun closeBuyNotCoin() {
        sheetNav.dismiss()
    }

    // From the buy sheet only the coin and toman amounts are known; from a payment deep link only
    // paymentId and ok are known. The parameters left out stay null.
    private fun openPaymentResult(
        coinAmount: Int? = null,
        tomanAmount: Int? = null,
        paymentId: String? = null,
        ok: Boolean? = null,
    ) {
        log.d { "PAYMENT_FLOW: openPaymentResult coin=$coinAmount toman=$tomanAmount paymentId=$paymentId ok=$ok" }
        sheetNav.activate(
            PaymentResult(
                coinAmount = coinAmount,
                tomanAmount = tomanAmount,
                paymentId = paymentId,
                ok = ok,
            ),
        )
    }

    // Closes the sheet first. On success it notifies the wallet tab and, if the top screen is the
    // event or noting screen, that screen too, since both can open the buy sheet.
    private fun dismissPaymentResult(success: Boolean) {
        sheetNav.dismiss()
        if (success) {
            wallet.onPaymentSuccess()
            val top = childStack.value.active.instance
            if (top is EventConfig) {
                top.component.onPaymentSuccess()
            }
            if (top is NotingConfig) {
                top.component.onPaymentSuccess()
            }
        }
    }

    // Checks in this order: the open sheet, then the top stack screen, then the selected tab's own
    // back history.
    override fun onBack() {
        // A payment result counts as a success only if its component's current status is Success.
        when (val sheet = sheetSlot.value.child?.instance) {
            is PaymentResultSheetConfig -> dismissPaymentResult(
                sheet.component.ui.value.status == PaymentStatus.Success,
            )
            is BuyEvent -> sheetNav.dismiss()
            // No sheet is open. Event and noting screens handle back themselves while they have
            // internal history; the other screens close at once.
            null -> {
                val top = childStack.value.active.instance
                if (top is EventConfig) {
                    if (top.component.canGoBack.value) {
                        top.component.onBack()
                    } else {
                        closeEvent()
                    }
                } else if (top is TicketsConfig) {
                    closeTickets()
                } else if (top is SentTicketsConfig) {
                    closeSentTickets()
                } else if (top is PatoghConfig) {
                    closePatogh()
                } else if (top is NotingConfig) {
                    if (top.component.canGoBack.value) {
                        top.component.onBack()
                    } else {
                        closeNoting()
                    }
                } else if (top is InviteConfig) {
                    closeInvite()
                } else {
                    // Reached when the tabs are on top: the tab goes back while it can; otherwise
                    // the app exits.
                    val current = tabHandles[selectedIndex.value]
                    if (current.navigable.canGoBack.value) current.navigable.onBack() else
                        exitApp()
                }
            }
        }
    }

    // The app may exit only with the tabs on top, no sheet open and no back history in the current
    // tab. Example: home selected with canGoBack false gives true; open any sheet and it gives
    // false.
    private fun recomputeCanExit() {
        val topChild = childStack.value.active.instance
        val atRoot = topChild is LoadingMenuItem && sheetSlot.value.child == null
        if (!atRoot) {
            _canExit.value = false
            return
        }
        val current = tabHandles.getOrNull(selectedIndex.value)
        // If no tab matches the index, the comparison with false fails, so canExit is false.
        _canExit.value = current?.navigable?.canGoBack?.value == false
    }

    // The gate is held while tickets, sent tickets or invite is the top screen. Example: pushing
    // Tickets and then SentTickets acquires once; popping both releases once.
    private fun updateTopLevelBotVisibility() {
        val topChild = childStack.value.active.instance
        val visibleOverMainTabs =
            topChild is TicketsConfig ||
                    topChild is SentTicketsConfig ||
                    topChild is InviteConfig

        when {
            visibleOverMainTabs && !ticketsGateApplied -> {
                botOverlayGateImpl.acquire()
                ticketsGateApplied = true
            }
            !visibleOverMainTabs && ticketsGateApplied -> {
                botOverlayGateImpl.release()
                ticketsGateApplied = false
            }
        }
    }

    // Deep links to tabs only switch tabs. Links to Patogh, noting, campaign and events open their
    // screens first. A payment return goes to the result sheet.
    override fun handleDeepLink(intent: DeepLink): Boolean {
        when (intent) {
            DeepLink.Home -> onSelectTab(HOME_TAB_INDEX)
            DeepLink.Wallet -> onSelectTab(WALLET_TAB_INDEX)
            DeepLink.Profile -> onSelectTab(PROFILE_TAB_INDEX)
            DeepLink.Patogh -> openPatogh()
            DeepLink.Noting -> openNoting()
            is DeepLink.Campaign -> {
                openCampaign()
                // An id that is missing or not a number opens only the campaign tab, without a
                // detail.
                intent.id?.toLongOrNull()?.let { id ->
                    campaign.openDetail(id, null)
                }
            }
            is DeepLink.Event -> {
                // If the event screen is on top once navigation has run, the detail opens now.
                // Otherwise the id is parked for the stack subscriber.
                openEvent()
                val eventId = intent.id?.toLongOrNull()
                if (eventId != null) {
                    val top = childStack.value.active.instance
                    val eventComponent = (top as? EventConfig)?.component
                    if (eventComponent != null) {
                        eventComponent.openDetail(eventId)
                    } else {
                        pendingEventDetailId = eventId
                    }
                }
            }
            is PaymentReturn -> {
                log.d { "PAYMENT_FLOW: deep link return paymentId=${intent.paymentId} ok=${intent.success}" }
                // Reuses an open result sheet so it can update its state. Otherwise it opens a new
                // result sheet that carries only paymentId and ok.
                val sheet = sheetSlot.value.child?.instance
                val resultComponent = (sheet as? PaymentResultSheetConfig)?.component
                if (resultComponent != null) {
                    resultComponent.onPaymentReturn(intent.paymentId, intent.success)
                } else {
                    openPaymentResult(
                        coinAmount = null,
                        tomanAmount = null,
                        paymentId = intent.paymentId,
                        ok = intent.success,
                    )
                }
            }
        }
        return true
    }

    // Pops the top screen, which is normally Patogh, and then selects the wallet tab.
    fun openWalletFromPatogh() {
        closePatogh()
        onSelectTab(WALLET_TAB_INDEX)
    }

    // These values are the positions in tabHandles and the values held in _selected.
    private companion object {
        const val PROFILE_TAB_INDEX = 0
        const val WALLET_TAB_INDEX = 1
        const val CAMPAIGN_TAB_INDEX = 2
        const val HOME_TAB_INDEX = 3
    }
}
