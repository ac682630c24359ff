/*
 * Each test starts a BackendServer on a free port, points the app at it through the notapp.baseUrl
 * property, and drives the noting centre through NotingHost by signing in, opening, waiting for
 * on-screen text and tapping. Assertions check both what the screen shows and the server's own
 * record of the user (coin balance and noting status). Teardown stops Koin and the server and
 * clears the property.
 */
package com.zalvazo.notapp.features.noting

import backend.BackendServer
import buynotcoin.BuyNotCoinRequest
import com.zalvazo.notapp.features.noting.presentation.component.HomeChild
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The noting centre's home: its status, balance and XP, a failed load's retry, and buying the
 * entry with the wallet's coins.
 */
@RunWith(RobolectricTestRunner::class)
class NotingCentreTest {
    private lateinit var backend: BackendServer
    private lateinit var host: NotingHost

    @Before
    fun start() {
        // Port 0 lets the server take any free port; baseUrl then carries the real one, which the
        // network-error test reads back.
        backend = BackendServer.start(0)
        System.setProperty("notapp.baseUrl", backend.baseUrl)
        host = NotingHost(backend)
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
        System.clearProperty("notapp.baseUrl")
    }

    @Test
    fun buyingTheEntryWithEnoughCoinsUnlocksTheSurvey() {
        host.signIn("09120000001")
        host.open()
        // LOCKED shows once the home has loaded; user 09120000001 holds 500 coins at that point.
        host.awaitText("LOCKED")
        assertTrue(host.shows("500"))

        // The entry's button asks before it buys.
        host.click("NTC")
        host.click("Buy")
        host.awaitText("PAID")

        // The balance drops from 500 to 300, so the entry cost 200.
        assertTrue(host.shows("300"))
        assertTrue(host.shows("Start the survey"))
        // The server's record must agree with the screen: 300 coins and status PAID.
        assertEquals(300, host.user("09120000001").coinBalance)
        assertEquals("PAID", host.user("09120000001").noting.status)
    }

    @Test
    fun theNetworkErrorCardRetriesAndThenShowsTheCentre() {
        host.signIn("09120000001")
        // The port is kept so the restarted server answers at the baseUrl the app already uses.
        val port = URI(backend.baseUrl).port
        // With the server down before open, the first load fails and the error card appears.
        backend.stop()
        host.open()
        host.awaitText("Network error")

        // Passing backend.state keeps the users and the signed-in session, so the retry is
        // answered for the same user.
        backend = BackendServer.start(port, backend.state)
        host.click("Retry")
        host.awaitText("LOCKED")
        assertTrue(host.shows("500"))
    }

    @Test
    fun tooFewCoinsOpenTheBuyCoinSheetForTheShortage() {
        host.signIn("09120000002")
        host.open()
        host.awaitText("LOCKED")

        host.click("NTC")
        // Nothing is bought; the host's buy-NTC callback only records the request it is given.
        host.await("the buy-NTC sheet") { host.buyRequests.isNotEmpty() }

        // User 09120000002 holds 80 coins, so 120 is asked for: 80 + 120 = 200, the entry's price
        // from the first test.
        assertEquals(listOf(BuyNotCoinRequest(120)), host.buyRequests)
        assertEquals(80, host.user("09120000002").coinBalance)
        assertEquals("LOCKED", host.user("09120000002").noting.status)
    }

    @Test
    fun aRefusedPurchaseTellsTheUserWhy() {
        host.signIn("09120000002")
        host.open()
        host.awaitText("LOCKED")
        // Calling onPurchaseEntry directly sends the purchase even with too few coins, which the
        // NTC button instead routes to the buy-NTC sheet.
        val home = (host.noting.childStack.value.active.instance as HomeChild).component

        // The server refuses a short balance as NOT_ENOUGH_COIN ...
        home.onPurchaseEntry()
        host.awaitText("موجودی کافی نیست.")

        // ... and an entry that is no longer for sale as WRONG.
        host.user("09120000002").noting.status = "PAID"
        home.onPurchaseEntry()
        host.awaitText("پرداخت ناموفق بود. لطفاً دوباره تلاش کنید.")
        // Neither refused purchase touched the 80 coins.
        assertEquals(80, host.user("09120000002").coinBalance)
    }
}
