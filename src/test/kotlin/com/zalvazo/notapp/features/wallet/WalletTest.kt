/*
 * Exercises the wallet tab, its transaction details, the buy and sell sheets and the payment
 * result screen against a BackendServer started for each test. Each component is resolved from the
 * global Koin with Decompose parameters. All components in a test share one LifecycleRegistry and
 * its DefaultComponentContext, so resuming or pausing it moves every component built in that test.
 * State-level tests poll with until, which idles the main looper between checks. The Compose tests
 * render WalletFlowScreen or a single sheet and wait on semantics nodes. The gate object counts
 * overlay holds, so a test can check that the sell screen holds exactly one while it is open.
 */
package com.zalvazo.notapp.features.wallet

import com.zalvazo.notapp.testing.signIn
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.v2.runComposeUiTest
import appbar.AppBarWrapper
import appbar.LocalAppBarWrapper
import com.zalvazo.notapp.features.wallet.presentation.main.component.WalletMainComponent
import backend.BackendServer
import buynotcoin.BuyNotCoinRequest
import com.arkivanov.decompose.DecomposeSettings
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.pause
import com.arkivanov.essenty.lifecycle.resume
import com.zalvazo.notapp.features.wallet.presentation.buy.component.BuyNotCoinComponent
import com.zalvazo.notapp.features.wallet.presentation.buy.ui.BuyNotCoinSheet
import com.zalvazo.notapp.features.wallet.presentation.payment.ui.PaymentResultScreen
import com.zalvazo.notapp.features.wallet.presentation.sell.ui.SellNotCoinScreen
import com.zalvazo.notapp.features.wallet.presentation.payment.component.PaymentResultComponent
import com.zalvazo.notapp.features.wallet.presentation.sell.component.SellComponent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payment.PaymentResultArgs
import payment.PaymentStatus
import ticket.BotOverlayGate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import repository.WalletRepository
import result.Success
import wallet.MainConfig
import wallet.SellConfig
import wallet.WalletComponent
import wallet.WalletFlowScreen

/** The wallet tab and its sheets, built from Koin as the main menu builds them, against the stand-in backend. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    private lateinit var backend: BackendServer
    /**
     * This is read on each use because stop ends the global Koin, and each test must get the one
     * that is current.
     */
    private val koin get() = GlobalContext.get()
    /**
     * Every component built in a test shares this lifecycle, and it stays unresumed until the test
     * resumes it.
     */
    private val lifecycle = LifecycleRegistry()
    private val context = DefaultComponentContext(lifecycle)

    @Before
    fun startBackend() {
        backend = BackendServer.start(0)
        System.setProperty("notapp.baseUrl", backend.baseUrl)
        // As the activity's component context does: the main thread is the main looper's.
        DecomposeSettings.update { it.copy(mainThreadCheckEnabled = false) }
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
        System.clearProperty("notapp.baseUrl")
    }

    /** Signs in as a seeded user, as the login screens do. */
    private fun signIn(mobile: String) = koin.signIn(backend, mobile)

    /**
     * Polls the condition, idling the main looper and sleeping 20 ms between tries so background
     * work can post its results. After 10 seconds, check throws IllegalStateException naming what
     * was awaited.
     */
    private fun until(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * acquire adds one and release takes one away, so 0 means every hold was given back.
     */
    private val gate = object : BotOverlayGate {
        var held = 0
        override fun acquire() { held++ }
        override fun release() { held-- }
    }

    /**
     * Resolves the tab with the shared context, the gate, an empty callback and the buy-request
     * callback, then resumes the lifecycle.
     */
    private fun walletTab(onOpenBuyNotCoin: (BuyNotCoinRequest) -> Unit = {}): WalletComponent =
        koin.get<WalletComponent> { parametersOf(context, gate, {}, onOpenBuyNotCoin) }.also { lifecycle.resume() }

    @Test
    fun walletMainShowsTheBalanceAndPagesTheTransactions() {
        signIn("09120000003")
        var buyRequest: BuyNotCoinRequest? = null
        val wallet = walletTab { buyRequest = it }
        wallet.onTabVisible()
        val main = (wallet.childStack.value.active.instance as MainConfig).component
        // The wait needs both the balance and a full first page of 10 transactions for the seeded
        // user 09120000003.
        until("the first page") { main.state.value.coinBalance != null && main.state.value.txItems.size == 10 }
        val state = main.state.value
        assertEquals(1000, state.coinBalance)
        assertEquals(5000.0, state.rate!!, 0.0)
        // 1000 coins at 5000 toman each gives 5,000,000 toman.
        assertEquals(5_000_000.0, state.tomanValue!!, 0.0)
        assertEquals("Mina Rahimi", state.userName)
        // Newest first: the noting-center spend of a day ago heads the list.
        assertEquals(listOf(5, 15), state.txItems.take(2).map { it.id })

        main.loadNextTransactions()
        // The second page adds only 2 rows, 12 in all; isLoadingMoreTx must also be false for the
        // page to count as finished.
        until("the second page") { main.state.value.txItems.size == 12 && !main.state.value.isLoadingMoreTx }
        assertEquals(listOf(7, 6), main.state.value.txItems.takeLast(2).map { it.id })
        // The short last page ends the list: asking again loads nothing.
        main.loadNextTransactions()
        // Idles 300 ms of main-looper time, after which the count must still be 12.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertEquals(12, main.state.value.txItems.size)

        main.openBuyNotCoin()
        // Opening buy from the main screen passes no amount, so the request holds null.
        assertEquals(BuyNotCoinRequest(null), buyRequest)
    }

    @Test
    fun aTransactionOpensItsDetailSheet() {
        signIn("09120000003")
        val wallet = walletTab()
        wallet.onTabVisible()
        val main = (wallet.childStack.value.active.instance as MainConfig).component
        until("the first page") { main.state.value.coinBalance != null && main.state.value.txItems.size == 10 }
        val items = main.state.value.txItems

        // Row 11 is a cash-out; its detail opens in the detail slot rather than the child stack,
        // and canGoBack turns true.
        main.openTransactionDetail(items.single { it.id == 11 })
        val cashout = wallet.detailSlot.value.child!!.instance.component
        assertTrue(wallet.canGoBack.value)
        assertEquals("Cash-out", cashout.transactionTitle)
        // The detail is given the balance the main screen already loaded, before its own load has
        // finished.
        assertEquals(1000, cashout.coinBalance)
        until("the cash-out detail") { !cashout.ui.value.isLoading }
        val detail = cashout.ui.value.data!!.cashout!!
        assertEquals("IR120170000000123456789012", detail.iban)
        assertEquals("The IBAN is not in your name.", detail.reviewNotes)
        assertEquals(750000.0, detail.tomanValue!!, 0.0)

        // Back closes the sheet first; another row opens its own detail.
        wallet.onBack()
        // onBack empties the detail slot, and with the stack at its root canGoBack turns false.
        assertNull(wallet.detailSlot.value.child)
        assertFalse(wallet.canGoBack.value)
        main.openTransactionDetail(items.single { it.id == 9 })
        val event = wallet.detailSlot.value.child!!.instance.component
        until("the event detail") { !event.ui.value.isLoading }
        // Row 9 is an event: its detail fills event and leaves cashout null.
        assertEquals(2, event.ui.value.data!!.event!!.participantsCount)
        assertNull(event.ui.value.data!!.cashout)
    }

    @Test
    fun buyCoinsPricesTheAmountAndStartsThePayment() {
        signIn("09120000001")
        var started: Pair<Int, Int>? = null
        // As the main menu opens the sheet for an event that is 120 coins short.
        val buy = koin.get<BuyNotCoinComponent> { parametersOf(context, {}, 120, { coin: Int, toman: Int -> started = coin to toman }) }
        lifecycle.resume()
        until("the wallet") { !buy.ui.value.isLoading }
        assertEquals(500, buy.ui.value.coinBalance)
        assertEquals("120", buy.ui.value.amountText)
        // The amount field starts from the shortfall, but buying stays off until consent is given.
        assertFalse(buy.ui.value.buyEnabled)

        buy.onConsentChanged(true)
        assertTrue(buy.ui.value.buyEnabled)
        buy.onBuyClicked()
        // The payment starts with 120 coins and 120 × 5,000 = 600,000 toman.
        assertEquals(120 to 600_000, started)
    }

    @Test
    fun buyAmountRules() {
        signIn("09120000001")
        val buy = koin.get<BuyNotCoinComponent> { parametersOf(context, {}, null, { _: Int, _: Int -> }) }
        lifecycle.resume()
        until("the wallet") { !buy.ui.value.isLoading }
        buy.onConsentChanged(true)
        // Digits only; at 5,000 toman a coin the 200,000,000 toman cap is 40,000 coins.
        buy.onAmountChanged("1,5a0")
        // "1,5a0" keeps only its digits, giving 150. Then 99999 is over the 40,000 cap, so it
        // becomes 40000 and amountClamped is set.
        assertEquals("150", buy.ui.value.amountText)
        assertTrue(buy.ui.value.buyEnabled)
        buy.onAmountChanged("99999")
        assertEquals("40000", buy.ui.value.amountText)
        assertTrue(buy.ui.value.amountClamped)
        buy.onAmountChanged("")
        // An empty amount fails the single validator and disables buying even with consent.
        assertFalse(buy.ui.value.validators.single().isValid)
        assertFalse(buy.ui.value.buyEnabled)
    }

    @Test
    fun aPaymentIsCreatedSeenUnpaidThenPaid() {
        signIn("09120000001")
        var closedPaid: Boolean? = null
        // The lifecycle is resumed before the component is resolved, so the component starts in a
        // resumed lifecycle.
        lifecycle.resume()
        val payment = koin.get<PaymentResultComponent> {
            parametersOf(context, PaymentResultArgs(coinAmount = 120, tomanAmount = 600_000), null, null, { paid: Boolean -> closedPaid = paid })
        }
        // Waiting means the payment exists on the server and carries an id.
        until("the payment") { payment.ui.value.status == PaymentStatus.Waiting }
        val id = payment.ui.value.paymentId!!
        // The gateway page opens outside the app.
        // With no browser on the device the system is asked to choose one for the page.
        val chooser = shadowOf(RuntimeEnvironment.getApplication() as Application).nextStartedActivity
        // The chooser intent wraps the real view intent in EXTRA_INTENT, and its data is the
        // server's pay page for this payment id.
        val opened = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("${backend.baseUrl}/pay/$id", opened.dataString)

        // Back from the gateway without paying: the market answers unpaid.
        lifecycle.pause()
        lifecycle.resume()
        // After the resume the status leaves Waiting, so the check runs on resume; the unpaid
        // payment reads as Failed.
        until("the first check") { payment.ui.value.status != PaymentStatus.Waiting }
        assertEquals(PaymentStatus.Failed, payment.ui.value.status)

        // markPaymentPaid returns true once it has marked the payment, and onPaymentReturn with
        // this id asks for the status again.
        assertTrue(backend.markPaymentPaid(id.toLong()))
        payment.onPaymentReturn(id, null)
        until("the second check") { payment.ui.value.status == PaymentStatus.Success }
        assertEquals(120, payment.ui.value.coinAmount)
        payment.onClose()
        // The close callback reports whether the payment was paid.
        assertEquals(true, closedPaid)
        val wallet = runBlocking { koin.get<WalletRepository>().getWallet() } as Success
        // 500 seeded coins plus the 120 bought gives 620.
        assertEquals(620, wallet.data.coinBalance)
    }

    @Test
    fun aPaymentWithoutAnAmountOrAPhoneIsAnError() {
        // Zero toman gives Error at once, with no sign-in and before the lifecycle is resumed.
        val noAmount = koin.get<PaymentResultComponent> { parametersOf(context, PaymentResultArgs(5, 0), null, null, { _: Boolean -> }) }
        assertEquals(PaymentStatus.Error, noAmount.ui.value.status)
        // Signed out: no phone to pay with, so nothing is created.
        val signedOut = koin.get<PaymentResultComponent> { parametersOf(context, PaymentResultArgs(5, 25_000), null, null, { _: Boolean -> }) }
        lifecycle.resume()
        // This one reaches Error only after the resume, and no payment is created on the server.
        until("the refusal") { signedOut.ui.value.status == PaymentStatus.Error }
        assertTrue(backend.state.payments.isEmpty())
    }

    @Test
    fun aGoodCashOutIsLeftPendingAndTheWalletRefreshed() {
        signIn("09120000001")
        val wallet = walletTab()
        wallet.onTabVisible()
        val main = (wallet.childStack.value.active.instance as MainConfig).component
        // The seeded user 09120000001 starts with 500 coins.
        until("the balance") { main.state.value.coinBalance == 500 }
        main.openSellNotCoin()
        // Sell replaces main on the child stack and takes one overlay hold.
        val sell = (wallet.childStack.value.active.instance as SellConfig).component
        assertEquals(1, gate.held)
        assertEquals(500, sell.coinBalance)

        sell.onNameChanged("Sara Ahmadi")
        // The IBAN is typed lower-case with spaces; the stored IBAN checked at the end is
        // upper-case without them.
        sell.onShebaChanged("ir12 0170 0000 0012 3456 7890 12")
        sell.onAmountChanged("300")
        // Name, IBAN and amount alone do not enable selling; consent does.
        assertFalse(sell.ui.value.isSellButtonActive)
        sell.onConsentChanged(true)
        assertTrue(sell.ui.value.isSellButtonActive)
        sell.onSellClicked()
        // After the sale the stack is back on main and the balance reloads to 500 − 300 = 200,
        // with the hold released.
        until("the wallet main again") { wallet.childStack.value.active.instance is MainConfig && main.state.value.coinBalance == 200 }
        assertEquals(0, gate.held)
        val tx = backend.state.transactions.last()
        assertEquals("PENDING", tx.status)
        assertEquals(-300, tx.coin)
        // The server keeps the sale as a PENDING transaction of −300 coins with the normalized
        // IBAN.
        assertEquals("IR120170000000123456789012", tx.detail.cashout!!.iban)
    }

    @Test
    fun refusedCashOutsTellTheUserWhy() {
        signIn("09120000001")
        var closed = false
        // The balance that the wallet showed before 300 coins went elsewhere.
        val sell = koin.get<SellComponent> { parametersOf(context, 800, 5000.0, 4_000_000.0, { _: Boolean -> closed = true }) }
        lifecycle.resume()
        val messages = mutableListOf<String>()
        // Main.immediate starts collecting at once, before the first sale is made.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { sell.messages.collect { messages += it } }
        // Fills the whole form each time, sells, then waits until the button's loading flag
        // clears.
        fun sellCoins(amount: String) {
            sell.onNameChanged("Sara Ahmadi")
            sell.onShebaChanged("IR120170000000123456789012")
            sell.onAmountChanged(amount)
            sell.onConsentChanged(true)
            sell.onSellClicked()
            until("the answer") { !sell.ui.value.isLoadingButton }
        }
        // 700 coins is more than the server's balance of 500, even though the screen was given
        // 800; the refusal is the only message so far.
        sellCoins("700")
        assertEquals(listOf("موجودی نات\u200cکوین کافی نیست."), messages)
        sellCoins("100")
        // 100 coins succeeds and closes the screen; a second sale of 100 is then refused with
        // another message.
        assertTrue(closed)
        sellCoins("100")
        assertEquals("درخواست قبلی در حال بررسی است.", messages.last())

        // A different seeded user gets a third refusal, and the count of 3 shows that the
        // successful sale added no message.
        signIn("09120000002")
        sellCoins("100")
        assertEquals("امکان برداشت برای حساب غیرفعال است.", messages.last())
        assertEquals(3, messages.size)
        scope.cancel()
    }

    @Test
    fun theFormChecksNameIbanAndAmount() {
        // There is no sign-in or resume here: these checks run in the component on each change.
        val sell = koin.get<SellComponent> { parametersOf(context, 500, 5000.0, 2_500_000.0, { _: Boolean -> }) }
        sell.onConsentChanged(true)
        sell.onNameChanged("Sara")
        assertFalse(sell.ui.value.nameChecks.single().isValid)
        sell.onNameChanged("Sara Ahmadi")
        assertTrue(sell.ui.value.nameChecks.single().isValid)
        // In turn: one digit short (25 characters), a letter among the digits, and a prefix other
        // than IR; each fails the IBAN check.
        for (iban in listOf("IR12017000000012345678901", "IR12017000000012345678901A", "DE120170000000123456789012")) {
            sell.onShebaChanged(iban)
            assertFalse(iban, sell.ui.value.shebaChecks.single().isValid)
        }
        // The leading space is trimmed and the letters are upper-cased before the check.
        sell.onShebaChanged(" ir120170000000123456789012")
        assertEquals("IR120170000000123456789012", sell.ui.value.shebaText)
        assertTrue(sell.ui.value.shebaChecks.single().isValid)
        sell.onAmountChanged("99")
        // 99 coins does not enable selling; "9,999" keeps its digits and is cut to the 500
        // balance, which does.
        assertFalse(sell.ui.value.isSellButtonActive)
        sell.onAmountChanged("9,999")
        assertEquals("500", sell.ui.value.amountText)
        assertTrue(sell.ui.value.isSellButtonActive)
    }

    @Test
    fun theWalletTabShowsTheBalanceAndTheTransactionsAndOpensADetail() = runComposeUiTest {
        signIn("09120000003")
        val wallet = walletTab()
        var topBar: String? = null
        // This app bar records the user name the tab passes to setUi.
        val appBar = object : AppBarWrapper {
            override fun setUi(userName: String, userImageUrl: String?, component: WalletMainComponent) { topBar = userName }
            override fun clearUi() { topBar = null }
        }
        setContent { CompositionLocalProvider(LocalAppBarWrapper provides appBar) { WalletFlowScreen.Content(wallet) } }
        wallet.onTabVisible()
        // Idles the main looper in every poll of waitUntil before testing the condition.
        fun settle(what: String, condition: () -> Boolean) = waitUntil(what, 10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }
        settle("the balance and the transactions") {
            // Waits for a transaction title and for the balance written with a grouping comma.
            onAllNodesWithText("Noting center").fetchSemanticsNodes().isNotEmpty() && onAllNodesWithText("1,000").fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals("Mina Rahimi", topBar)

        // Clicking the row opens its detail, and the detail's rows include the text noting_center.
        onNodeWithText("Noting center").performClick()
        settle("the detail sheet") { wallet.detailSlot.value.child != null }
        settle("the detail's rows") { onAllNodesWithText("noting_center").fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText("-200").assertExists() // one minus
    }

    @Test
    fun theBonusAndPenaltyDetailsShowTheirRows() = runComposeUiTest {
        signIn("09120000003")
        val wallet = walletTab()
        val appBar = object : AppBarWrapper {
            override fun setUi(userName: String, userImageUrl: String?, component: WalletMainComponent) {}
            override fun clearUi() {}
        }
        setContent { CompositionLocalProvider(LocalAppBarWrapper provides appBar) { WalletFlowScreen.Content(wallet) } }
        wallet.onTabVisible()
        fun settle(what: String, condition: () -> Boolean) = waitUntil(what, 10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }
        val main = (wallet.childStack.value.active.instance as MainConfig).component
        settle("the balance and the transactions") { main.state.value.coinBalance != null && main.state.value.txItems.size == 10 }
        // Rows are picked by title. The bonus detail shows +25 and "bonus", and onBack closes it
        // before the penalty detail opens with its reason text and "penalty".
        main.openTransactionDetail(main.state.value.txItems.single { it.title == "Streak bonus" })
        settle("the bonus's rows") { onAllNodesWithText("+25").fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText("bonus").assertExists()
        wallet.onBack()
        main.openTransactionDetail(main.state.value.txItems.single { it.title == "Late reel" })
        settle("the penalty's rows") { onAllNodesWithText("The reel went up two days late.").fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText("penalty").assertExists()
    }

    @Test
    fun theSheetsShowTheirComponentsState() = runComposeUiTest {
        signIn("09120000001")
        lifecycle.resume()
        // All three are built after the resume, on the same context.
        val buy = koin.get<BuyNotCoinComponent> { parametersOf(context, {}, 120, { _: Int, _: Int -> }) }
        val sell = koin.get<SellComponent> { parametersOf(context, 500, 5000.0, 2_500_000.0, { _: Boolean -> }) }
        val payment = koin.get<PaymentResultComponent> { parametersOf(context, PaymentResultArgs(120, 600_000), null, null, { _: Boolean -> }) }
        // Compose state: setting screen recomposes the content to show another sheet.
        var screen by mutableStateOf("buy")
        // As the activity's content: the activity is the composition's context.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        setContent {
            CompositionLocalProvider(LocalContext provides activity) {
                when (screen) {
                    "buy" -> BuyNotCoinSheet(buy)
                    "sell" -> SellNotCoinScreen(sell)
                    else -> PaymentResultScreen(payment)
                }
            }
        }
        fun settle(what: String, condition: () -> Boolean) = waitUntil(what, 10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }
        // 120 coins at 5,000 toman each.
        settle("the buy form") { onAllNodesWithText("600,000").fetchSemanticsNodes().isNotEmpty() }

        screen = "sell"
        sell.onAmountChanged("200")
        // The balance left after selling 200 of 500 coins, and their toman value.
        settle("the sell form") { onAllNodesWithText("300").fetchSemanticsNodes().isNotEmpty() }
        // 200 coins × 5,000 toman each gives 1,000,000.
        onNodeWithText("1,000,000").assertExists()

        settle("the payment") { payment.ui.value.status == PaymentStatus.Waiting }
        // The payment is marked paid on the server and rechecked before its screen is shown, so
        // the 120 paid coins must appear.
        backend.markPaymentPaid(payment.ui.value.paymentId!!.toLong())
        payment.onPaymentReturn(payment.ui.value.paymentId, null)
        screen = "payment"
        settle("the paid amount") { onAllNodesWithText("120").fetchSemanticsNodes().isNotEmpty() }
    }
}
