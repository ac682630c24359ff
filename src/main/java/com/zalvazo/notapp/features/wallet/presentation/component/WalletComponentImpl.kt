/*
 * Hosts the wallet feature's navigation: a stack that starts on the main screen and can push a
 * sell screen, plus a slot that overlays a transaction detail. Main's callbacks push Sell or open
 * the detail slot. Sell's finish callback pops back and can refresh Main through a cached
 * reference to the most recently built main component. Subscriptions on the stack and the slot
 * keep canGoBack current. The stack subscription also acquires or releases a bot overlay gate as
 * Sell becomes active or inactive, and a destroy callback releases the gate if it is still held.
 */
package com.zalvazo.notapp.features.wallet.presentation.component

import buynotcoin.BuyNotCoinRequest
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.zalvazo.notapp.features.wallet.presentation.main.component.WalletMainComponent
import com.zalvazo.notapp.features.wallet.presentation.sell.component.SellComponent
import com.zalvazo.notapp.features.wallet.presentation.transactiondetail.component.TransactionDetailComponent
import transactiondetail.TransactionDetailArgs
import ticket.BotOverlayGate
import model.TransactionItem
import wallet.ChildItem as WalletChild
import wallet.DetailConfig as TransactionDetailSlotConfig
import wallet.MainConfig
import wallet.MainRoute
import wallet.Route as WalletConfig
import wallet.Sell
import wallet.SellConfig
import wallet.TransactionDetailConfig
import wallet.TxDetailConfig as TransactionDetailWalletChild
import wallet.WalletComponent
import wallet.WalletConfigSerializer
import wallet.WalletSlotConfigSerializer

/**
 * Wallet container. Owns the full Wallet subtree:
 *   Wallet -> Main
 *   Wallet -> Sell
 *   Wallet -> TransactionDetail (slot, on top of Main)
 *
 * Sell is pushed via the stack.
 * The transaction detail is a slot (overlay) on top of the current step;
 * `onBack` dismisses it first, otherwise it pops the stack.
 * When Sell finishes, the stack is popped and Main is optionally refreshed.
 */
class WalletComponentImpl(
    componentContext: ComponentContext,
    @JvmField internal val botOverlayGate: BotOverlayGate,
    private val onOpenProfileRequest: () -> Unit,
    private val mainComponentFactory: (
        context: ComponentContext,
        onBuyNotCoinRequested: () -> Unit,
        onSellRequested: (coinBalance: Int, rate: Double, tomanValue: Double) -> Unit,
        onTransactionClicked: (item: TransactionItem) -> Unit,
        onOpenProfileRequest: () -> Unit,
    ) -> WalletMainComponent,
    private val sellComponentFactory: (
        context: ComponentContext,
        coinBalance: Int,
        rate: Double,
        tomanValue: Double,
        onSellFinished: (refreshMain: Boolean) -> Unit,
    ) -> SellComponent,
    private val transactionDetailFactory: (
        context: ComponentContext,
        args: TransactionDetailArgs,
        onBackRequested: () -> Unit,
    ) -> TransactionDetailComponent,
    private val onOpenBuyNotCoin: (BuyNotCoinRequest) -> Unit,
) : WalletComponent, ComponentContext by componentContext {

    /**
     * Overwritten each time createChild builds the Main child, and null until then. Refreshes, tab
     * visibility and opening a detail all go through it, so they do nothing before Main exists.
     */
    private var mainComponent: WalletMainComponent? = null

    private val nav = StackNavigation<WalletConfig>()
    private val detailNav = SlotNavigation<TransactionDetailSlotConfig>()

    /**
     * The configs are persisted through WalletConfigSerializer, so a pushed Sell comes back with
     * its balance, rate and toman value when the stack is restored. With handleBackButton set, the
     * system back pops non-root children.
     */
    private val childStack: Value<ChildStack<WalletConfig, WalletChild>> =
        childStack(
            source = nav,
            serializer = WalletConfigSerializer.serializer(),
            initialConfiguration = MainRoute.INSTANCE,
            handleBackButton = true,
            childFactory = ::createChild,
        )

    override fun getChildStack() = childStack

    /**
     * No initial configuration is given, so the slot starts empty. With handleBackButton set,
     * system back closes an open detail before the stack sees it.
     */
    private val detailSlot: Value<ChildSlot<TransactionDetailSlotConfig, TransactionDetailWalletChild>> =
        childSlot(
            source = detailNav,
            serializer = WalletSlotConfigSerializer.serializer(),
            handleBackButton = true,
            childFactory = ::createDetailChild,
        )

    override fun getDetailSlot() = detailSlot

    /**
     * Private mutable holder; callers only get the read-only Value below.
     */
    private val _canGoBack = MutableValue(false)
    override val canGoBack: Value<Boolean> = _canGoBack

    /** Whether the bot overlay gate is currently acquired for the Sell screen. */
    // The gate and this flag are fields that wallet.WalletLifecycleCallbacks,
    // R8's copy of the destroy callback, reads.
    @JvmField internal var sellGateApplied = false

    /**
     * This block sits after every field it touches. sellGateApplied in particular is declared
     * above it, so the value set by updateSellBotVisibility here is not reset to false by a later
     * initializer.
     */
    init {
        childStack
            .subscribe { recomputeCanGoBack(); updateSellBotVisibility(it) }

        detailSlot
            .subscribe { recomputeCanGoBack() }

        // Recomputed once explicitly, so canGoBack reflects both the stack and the slot after
        // construction, whatever the subscriptions have already delivered.
        recomputeCanGoBack()

        // If the lifecycle is already destroyed, release the gate right away
        // instead of subscribing.
        if (componentContext.lifecycle.state == Lifecycle.State.DESTROYED) {
            // The flag can already be true here if the stack subscription ran
            // updateSellBotVisibility with a restored Sell child active.
            if (sellGateApplied) {
                botOverlayGate.release()
                sellGateApplied = false
            }
        } else {
            // Release the bot overlay gate if this component gets destroyed
            // while the gate is still held.
            componentContext.lifecycle.subscribe(object : Lifecycle.Callbacks {
                override fun onDestroy() {
                    if (sellGateApplied) {
                        botOverlayGate.release()
                        sellGateApplied = false
                    }
                }
            })
        }
        // Brings the gate in line with the current stack once more after the lifecycle handling
        // above.
        updateSellBotVisibility(childStack.value)
    }

    /** Acquire the overlay gate while Sell is active, release when it isn't. */
    private fun updateSellBotVisibility(
        stack: com.arkivanov.decompose.router.stack.ChildStack<out WalletConfig, out WalletChild>,
    ) {
        // The gate is touched only on a transition. Main→Sell acquires it and sets the flag.
        // Sell→Main releases it and clears the flag. Further emissions while Sell stays active do
        // nothing, so this method never acquires twice in a row.
        val isSell = stack.active.instance is SellConfig
        if (isSell && !sellGateApplied) {
            botOverlayGate.acquire()
            sellGateApplied = true
        } else if (!isSell && sellGateApplied) {
            botOverlayGate.release()
            sellGateApplied = false
        }
    }

    private fun createChild(
        config: WalletConfig,
        context: ComponentContext,
    ): WalletChild = when (config) {
        // Matched by equality against the singleton route. Sell is matched by type, and any other
        // config throws IllegalStateException.
        MainRoute.INSTANCE -> {
            val main = mainComponentFactory(
                context,
                ::openBuyNotCoin,
                ::openSellFlow,
                ::onTransactionClicked,
                onOpenProfileRequest,
            )
            // Each recreation of Main replaces the cached reference, so later refreshes reach the
            // newest instance.
            mainComponent = main
            MainConfig(main)
        }

        is Sell ->
            SellConfig(
                sellComponentFactory(
                    context,
                    config.coinBalance,
                    config.rate,
                    config.tomanValue,
                    ::handleSellFinished,
                ),
            )
        else -> error("Unknown wallet screen $config")
    }

    private fun openBuyNotCoin() {
        // Buying from the wallet always sends a request built with null.
        onOpenBuyNotCoin(BuyNotCoinRequest(null))
    }

    private fun handleSellFinished(refreshMain: Boolean) {
        // The pop runs before the optional refresh, and the refresh goes to the cached Main rather
        // than to the Sell child being removed.
        nav.pop()
        if (refreshMain) {
            mainComponent?.reloadOverview()
            mainComponent?.refreshTransactions()
        }
    }

    private fun openSellFlow(coinBalance: Int, rate: Double, tomanValue: Double) {
        nav.push(Sell(coinBalance, rate, tomanValue))
    }

    /**
     * Copies every field of the slot config into TransactionDetailArgs. The detail screen's back
     * request is wired to dismissDetailSlot, so closing it only empties the slot and leaves the
     * stack untouched.
     */
    private fun createDetailChild(
        config: TransactionDetailSlotConfig,
        context: ComponentContext,
    ): TransactionDetailWalletChild = when (config) {
        is TransactionDetailConfig -> {
            val args = TransactionDetailArgs(
                id = config.id,
                type = config.type,
                coinBalance = config.coinBalance,
                transactionCoin = config.transactionCoin,
                transactionCreatedAt = config.transactionCreatedAt,
                transactionDescription = config.transactionDescription,
                transactionStatus = config.transactionStatus,
                transactionTitle = config.transactionTitle,
            )
            TransactionDetailWalletChild(
                transactionDetailFactory(
                    context,
                    args,
                    ::dismissDetailSlot,
                ),
            )
        }
        else -> error("Unknown wallet sheet $config")
    }

    private fun onTransactionClicked(item: TransactionItem) {
        openTransactionDetail(item)
    }

    private fun dismissDetailSlot() {
        detailNav.dismiss()
    }

    /**
     * Main active with no detail gives false. Sell active gives true. Main with an open detail
     * also gives true.
     */
    private fun recomputeCanGoBack() {
        val activeIsMain = childStack.value.active.instance is MainConfig
        val hasDetail = detailSlot.value.child != null
        // canGoBack is true only when there's something on top of the root:
        // the detail overlay or a non-Main stack child.
        _canGoBack.value = !activeIsMain || hasDetail
        // Sell-bot bookkeeping is handled by updateSellBotVisibility from the
        // childStack subscription; this function also runs for detailSlot
        // changes that don't touch the Sell child.
    }

    /**
     * The overlay is closed first, so one back press never both dismisses the detail and pops
     * Sell.
     */
    override fun onBack() {
        if (detailSlot.value.child != null) {
            detailNav.dismiss()
            return
        }
        nav.pop()
    }

    private fun openTransactionDetail(item: TransactionItem) {
        // The detail opens only if the item has an id and a title and Main's current state has
        // coinBalance, rate and tomanValue. If any of these is null, the click is silently
        // ignored. Rate and toman value are required but not passed on.
        val txId = item.id ?: return
        val txTitle = item.title ?: return
        val main = mainComponent
        val mainState = main?.state?.value ?: return
        val coinBalance = mainState.coinBalance ?: return
        if (mainState.rate == null || mainState.tomanValue == null) return
        detailNav.activate(
            TransactionDetailConfig(
                id = txId,
                type = item.type.orEmpty(),
                coinBalance = coinBalance,
                transactionCoin = item.coin,
                transactionCreatedAt = item.createdAt,
                transactionDescription = item.description,
                transactionStatus = item.status,
                transactionTitle = txTitle,
            ),
        )
    }

    override fun onPaymentSuccess() {
        // Same refresh pair as a finished sell with refreshMain set; it does nothing if Main has
        // not been created.
        mainComponent?.reloadOverview()
        mainComponent?.refreshTransactions()
    }

    override fun onTabVisible() {
        // Only forwarded to Main; a visible Sell or detail child is not notified.
        mainComponent?.onVisible()
    }

    /**
     * Public counterpart of dismissDetailSlot; dismissing an already empty slot leaves canGoBack
     * unchanged.
     */
    fun closeTransactionDetail() {
        detailNav.dismiss()
    }
}
