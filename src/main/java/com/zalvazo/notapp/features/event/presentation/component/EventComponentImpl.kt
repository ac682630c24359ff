/*
 * Hosts the event feature's Decompose navigation stack: a tabs screen at the bottom, with event
 * detail, join wizard and ticket screens pushed above it. Child components come from injected
 * factories, and createChild wires each child's callbacks back to this container's navigation
 * methods, so children never change the stack themselves. Every stack change updates canGoBack and
 * acquires or releases the bot overlay gate, which is held only while a non-tabs screen is active.
 * A tab selection or tab refresh requested before a tabs component exists is stored in a pending
 * field and applied inside createChild when the tabs are built.
 */
package com.zalvazo.notapp.features.event.presentation.component

import app.event.config.ChildComponent
import app.event.config.Detail
import app.event.config.DetailRoute
import app.event.config.EventComponent
import app.event.config.EventLifecycleCallbacks
import app.event.config.EventTabsComponent
import app.event.config.JoinWizard
import app.event.config.JoinWizardRoute
import app.event.config.Route
import app.event.config.TabsComponentRoute
import app.event.config.TabsRoute
import app.event.config.Ticket
import app.event.config.TicketRoute
import app.eventticket.EventTicketArgs
import buynotcoin.BuyNotCoinRequest
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.popTo
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.zalvazo.notapp.features.event.presentation.detail.component.EventDetailCallbacks
import com.zalvazo.notapp.features.event.presentation.detail.component.EventDetailComponent
import com.zalvazo.notapp.features.event.presentation.explore.component.EventExploreComponent
import com.zalvazo.notapp.features.event.presentation.join.component.EventJoinComponent
import com.zalvazo.notapp.features.event.presentation.joined.component.EventJoinedComponent
import com.zalvazo.notapp.features.event.presentation.ticket.component.EventTicketComponent
import ticket.BotOverlayGate
import ticket.OverlayGate

/**
 * botOverlayGate is cast to OverlayGate wherever it is acquired or released, so the injected
 * instance must implement OverlayGate or those casts throw.
 */
class EventComponentImpl(
    componentContext: ComponentContext,
    @JvmField val botOverlayGate: BotOverlayGate,
    // Factories для дочерних компонентов
    private val exploreFactory: (ComponentContext) -> EventExploreComponent,
    private val joinedFactory: (ComponentContext) -> EventJoinedComponent,
    private val detailFactory: (ComponentContext, Long, EventDetailCallbacks) -> EventDetailComponent,
    // Factory тикета
    private val ticketFactory: (ComponentContext, EventTicketArgs) -> EventTicketComponent,
    // joinFactory принимает 5 параметров.
    // Последние два — коллбэки, которые создаёт сам контейнер:
    //   • закрыть визард — pop стека.
    //   • обновить детальную страницу и вкладки.
    private val joinFactory: (
        ComponentContext,
        Long,
        String?,
        () -> Unit,
        () -> Unit,
    ) -> EventJoinComponent,
    private val onOpenBuyNotCoin: (BuyNotCoinRequest) -> Unit,
) : EventComponent,
    ComponentContext by componentContext {
    // отложенный выбор таба, пока табы ещё не созданы
    private var pendingSelectTabIndex: Int? = null

    // рефреш которые пришли, когда вкладка ещё не создана — применим потом
    private var pendingRefreshExplore = false
    /**
     * Each pending flag is set by the join wizard's refresh callback and cleared once createChild
     * builds tabs and refreshes that tab.
     */
    private var pendingRefreshJoined = false

    // Ссылка на табы — для выбора вкладки и refresh()
    private var tabsRef: EventTabsComponent? = null

    // Стек маршрутов (Tabs → Detail → JoinWizard / Ticket)
    private val nav = StackNavigation<Route>()
    /**
     * childStack calls createChild for TabsRoute.INSTANCE during this initializer, so the pending
     * fields and tabsRef are declared above it and are initialized first. If they were declared
     * below, their initializers would run afterwards and reset tabsRef to null.
     */
    private val stack: Value<ChildStack<Route, ChildComponent>> =
        childStack(
            source = nav,
            serializer = Route.Companion.serializer(),
            initialConfiguration = TabsRoute.INSTANCE,
            handleBackButton = true,
            childFactory = ::createChild,
        )

    // Можно ли вернуться назад (активен не Tabs).
    private val _canGoBack = MutableValue(false)
    override val canGoBack: Value<Boolean> = _canGoBack

    override fun getChildStack(): Value<ChildStack<Route, ChildComponent>> = stack

    // учёт применения гейта
    @JvmField var gateApplied = false

    // --- Инициализация -----------------------------------------------------

    init {
        // 1) Следим за изменением стека — обновляем canGoBack
        childStack.subscribe(
            observer = { stack -> handleStackChange(stack = stack) }
        )

        // 2) Жизненный цикл — закрываем оверлей у бота при уничтожении
        val lifecycle = componentContext.lifecycle
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            if (gateApplied) { (botOverlayGate as OverlayGate).release(); gateApplied = false }
        } else {
            // The callbacks are registered only while the lifecycle is not yet destroyed, and they
            // receive this component.
            lifecycle.subscribe(
                EventLifecycleCallbacks(this@EventComponentImpl),
            )
        }

        // 3) Если сейчас открыт не Tabs — применим гейт оверлея бота
        updateBotVisibility(stack = childStack.value)
    }

    private fun handleStackChange(stack: ChildStack<Route, ChildComponent>) {
        // Checks the child instance, not the Route: [Tabs, Detail(7)] gives true, and popping back
        // to [Tabs] gives false.
        _canGoBack.value = stack.active.instance !is TabsComponentRoute
        updateBotVisibility(stack = stack)
    }

    private fun updateBotVisibility(stack: ChildStack<Route, ChildComponent>) {
        val insideTabs = stack.active.instance is TabsComponentRoute
        // gateApplied pairs each acquire with exactly one release. Pushing Detail and then Ticket
        // acquires once, only a return to the tabs releases, and repeated calls in the same state
        // do nothing.
        if (!insideTabs && !gateApplied) {
            (botOverlayGate as OverlayGate).acquire(); gateApplied = true
        } else if (insideTabs && gateApplied) {
            (botOverlayGate as OverlayGate).release(); gateApplied = false
        }
    }

    // --- Навигация ---------------------------------------------------------

    private fun openExplore() {
        // retain tabs если уже в стеке
        val t = tabsRef
        // tabsRef is set when createChild builds the tabs, so non-null means a tabs component
        // already exists.
        if (t != null) {
            // Уже в табах — вернуться к табам и выбрать «Explore»
            nav.navigate(
                transformer = { _ -> listOf(TabsRoute.INSTANCE) },
                onComplete = { _, _ -> },
            )
            // Selects Explore on the tabs component that was referenced before navigating.
            t.onSelectTab(0)
        } else {
            // Табы только создаются — отложим выбор таба до init табов
            pendingSelectTabIndex = 0
            // Index 0 waits in pendingSelectTabIndex until createChild builds a tabs component and
            // applies it.
            nav.navigate(
                transformer = { old -> old + TabsRoute.INSTANCE },
                onComplete = { _, _ -> },
            )
        }
    }

    override fun openDetail(eventId: Long) {
        // Trailing Ticket routes are dropped before Detail is pushed. For id 5, [Tabs, Detail(1),
        // Ticket(a)] becomes [Tabs, Detail(1), Detail(5)]. A JoinWizard or other non-Ticket route
        // on top stays below the new Detail.
        nav.navigate(
            transformer = { stack: List<Route> ->
                // Чистим хвост и кладём Detail.
                stack.dropLastWhile { it is Ticket } + Detail(eventId)
            },
            onComplete = { _, _ -> },
        )
    }

    /**
     * Pushes the wizard above whatever is on top, and a null name is passed to JoinWizard as an
     * empty string.
     */
    fun openJoinWizard(eventId: Long, eventName: String?) {
        nav.navigate(
            transformer = { stack: List<Route> -> stack + JoinWizard(eventId, eventName ?: "") },
            onComplete = { _, _ -> },
        )
    }

    /**
     * Only the event id is set, so any other EventTicketArgs parameters take their default values.
     */
    override fun openTicket(eventId: Long) {
        openTicket(
            EventTicketArgs(eventId = eventId),
        )
    }

    /**
     * Открывает тикет по переданным аргументам.
     */
    fun openTicket(args: EventTicketArgs) {
        // Pushes a Ticket route, which a later openDetail drops together with any other Ticket
        // routes at the top.
        nav.navigate(
            transformer = { stack: List<Route> -> stack + Ticket(args) },
            onComplete = { _, _ -> },
        )
    }


    /**
     * The join wizard's close callback in createChild repeats this same pop logic.
     */
    override fun onBack() {
        // Pop — если в стеке один элемент, ничего не делаем.
        nav.navigate(
            transformer = { stack: List<Route> ->
                if (stack.size > 1) stack.dropLast(1) else stack
            },
            onComplete = { _, _ -> },
        )
    }

    /**
     * popTo(0) keeps only the bottom route of the stack and drops everything above it; with one
     * route it changes nothing.
     */
    override fun goToMainScreen() = nav.popTo(0)

    /**
     * Both back entry points share onBack, so they behave identically.
     */
    override fun onBackClick() = onBack()

    /**
     * Only the topmost Detail still in the stack is retried. If the stack holds no Detail, nothing
     * happens.
     */
    override fun onPaymentSuccess() {
        // Просто дёрнуть retry из детально.
        topDetail()?.retry()
    }

    /**
     * Walks the stack from top to bottom and returns the first DetailRoute's component. [Tabs,
     * Detail(1), Detail(5), Ticket] gives the Detail(5) component, and a stack with no Detail
     * gives null.
     */
    private fun topDetail(): EventDetailComponent? =
        stack.value.items.asReversed().firstNotNullOfOrNull { (it.instance as? DetailRoute)?.component }

    // --- Резолв дочерних компонентов по конфигурации -----------------------

    // Создание ChildComponent по текущей конфигурации
    private fun createChild(
        config: Route,
        ctx: ComponentContext,
    ): ChildComponent {
        // Decompose calls this for each configuration that needs a new child. Detail, Ticket and
        // JoinWizard map to their route wrappers, and every other Route falls to the tabs branch.
        return when (config) {
            is Detail -> {
                // The callbacks capture config.eventId, so the join wizard opened from this detail
                // always targets the event this detail shows.
                val detail: EventDetailComponent =
                    detailFactory(
                        ctx,
                        config.eventId,
                        EventDetailCallbacks(
                            onOpenJoin = { name: String ->
                                this@EventComponentImpl.openJoinWizard(
                                    eventId = config.eventId,
                                    eventName = name,
                                )
                            },
                            onOpenExplore = { this@EventComponentImpl.openExplore() },
                            onOpenTicket = { args: EventTicketArgs ->
                                this@EventComponentImpl.openTicket(args)
                            },
                            onOpenBuyNotCoin = onOpenBuyNotCoin,
                        ),
                    )
                DetailRoute(component = detail)
            }
            is Ticket -> {
                // The ticket receives the args stored in the Ticket route unchanged.
                val ticket = ticketFactory(
                    ctx,
                    config.args,
                )
                TicketRoute(component = ticket)
            }
            is JoinWizard -> {
                val wiz: EventJoinComponent =
                    joinFactory(
                        ctx,
                        config.eventId,
                        config.eventName,
                        // 1) закрыть визард — pop стека
                        {
                            // Closing the wizard pops the top route but never the last remaining
                            // one.
                            nav.navigate(
                                transformer = { stack: List<Route> ->
                                    if (stack.size > 1) stack.dropLast(1) else stack
                                },
                                onComplete = { _, _ -> },
                            )
                        },
                        // 2) обновить детальную и вкладки (или отложить refresh, если табов ещё нет)
                        {
                            // Retries the topmost detail, then either refreshes each tab now or
                            // flags it so createChild refreshes it when tabs are next built.
                            topDetail()?.retry()
                            val explore = tabsRef?.explore
                            if (explore != null) {
                                explore.refresh()
                            } else {
                                pendingRefreshExplore = true
                            }
                            val joined = tabsRef?.joined
                            if (joined != null) {
                                joined.refresh()
                            } else {
                                pendingRefreshJoined = true
                            }
                        },
                    )
                JoinWizardRoute(component = wiz)
            }
            else -> {
                // Reached for TabsRoute and for any other Route not matched above.
                val tabs =
                    EventTabsComponentImpl(
                        ctx = ctx,
                        exploreFactory = exploreFactory,
                        joinedFactory = joinedFactory,
                        onOpenDetail = { id: Long ->
                            this@EventComponentImpl.openDetail(eventId = id)
                        },
                    )
                // tabsRef always points at the most recently created tabs component, which
                // openExplore and the wizard's refresh callback rely on.
                tabsRef = tabs

                // применить отложенный выбор таба (если был)
                pendingSelectTabIndex?.let { idx ->
                    tabs.onSelectTab(index = idx)
                    // Cleared after use so a later tabs creation does not reapply the same
                    // selection.
                    pendingSelectTabIndex = null
                }
                // применить отложенные refresh'и
                if (pendingRefreshExplore) {
                    tabs.explore.refresh()
                    // Each flag is reset right after its refresh, so one request leads to one
                    // refresh.
                    pendingRefreshExplore = false
                }
                if (pendingRefreshJoined) {
                    tabs.joined.refresh()
                    pendingRefreshJoined = false
                }

                TabsComponentRoute(tabs)
            }
        }
    }
}
