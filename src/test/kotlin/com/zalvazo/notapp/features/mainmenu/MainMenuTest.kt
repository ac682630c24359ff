/*
 * Runs the main menu in a Robolectric MainActivity for a user signed in against a BackendServer
 * started before each test. It checks tabs, stacked screens, sheets, back handling, deep links and
 * the notification prompt. Tests mix taps on the composed screen through AppScreen with direct
 * calls on components. Helpers reach those components by reflection, from the activity's
 * rootComponent field down through the root's and the menu's child stacks. Tests call signedInApp
 * first, which waits until the root shows the main menu. stop clears the activity reference, Koin,
 * the backend and the base-URL property.
 */
package com.zalvazo.notapp.features.mainmenu

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.Snapshot
import app.core.navigation.AppBarConfig
import com.arkivanov.decompose.router.stack.ChildStack
import app.lazy.CallbackInitializer
import app.mainmenu.slotconfig.BuyNotCoin
import app.mainmenu.slotconfig.CategoryInfoSheetConfig
import app.mainmenu.slotconfig.EventConfig
import app.mainmenu.slotconfig.InviteConfig
import app.mainmenu.slotconfig.LoadingMenuItem
import app.mainmenu.slotconfig.NotingConfig
import app.mainmenu.slotconfig.PatoghConfig
import app.mainmenu.slotconfig.PaymentResult
import app.mainmenu.slotconfig.SentTicketsConfig
import app.mainmenu.slotconfig.TicketsConfig
import app.root.model.LoginChild
import app.root.model.MainMenuChild
import backend.BackendServer
import com.zalvazo.notapp.MainActivity
import com.zalvazo.notapp.core.data.session.SessionStore
import com.zalvazo.notapp.features.campaign.presentation.component.DetailChild
import com.zalvazo.notapp.features.campaign.presentation.component.JoinWizardChild
import com.zalvazo.notapp.features.campaign.presentation.component.TabsChild
import com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuComponentImpl
import com.zalvazo.notapp.features.noting.presentation.component.SurveyWizardChild
import com.zalvazo.notapp.features.root.component.RootComponentImpl
import com.zalvazo.notapp.features.wallet.domain.usecase.CreatePaymentUseCase
import com.zalvazo.notapp.testing.AppScreen
import com.zalvazo.notapp.testing.signIn
import java.net.URL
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payment.PaymentStatus
import result.Success
import wallet.MainConfig

/**
 * The main menu as the app reaches it: MainActivity started for a user who signed in on the
 * stand-in backend, the root's main menu built from Koin, its screen in the activity's scene.
 */
@RunWith(RobolectricTestRunner::class)
class MainMenuTest {
    private lateinit var backend: BackendServer
    /**
     * Read on each use, so it returns the global Koin current at that moment.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun startBackend() {
        // Port 0 picks a free port. The property is set before any test builds its AppScreen.
        backend = BackendServer.start(0)
        System.setProperty("notapp.baseUrl", backend.baseUrl)
    }

    @After
    fun stop() {
        // MainActivity keeps itself as the activity in front; the next test's app has none.
        CallbackInitializer.activityRef = null
        stopKoin()
        backend.stop()
        System.clearProperty("notapp.baseUrl")
    }

    /**
     * Reads MainActivity's private rootComponent field by reflection. The cast fails if the field
     * holds another implementation.
     */
    private fun AppScreen.root() =
        MainActivity::class.java.getDeclaredField("rootComponent").apply { isAccessible = true }.get(activity) as RootComponentImpl

    /**
     * Works only while the root's active child is MainMenuChild; during login the cast throws, so
     * callers wait for the menu first.
     */
    private fun AppScreen.mainMenu() = (root().childStack.value.active.instance as MainMenuChild).component as MainMenuComponentImpl

    /**
     * The active config of the menu's own stack. The tests treat LoadingMenuItem here as the tabs
     * showing with no screen pushed.
     */
    private fun AppScreen.top() = mainMenu().childStack.value.active.instance

    /**
     * Null when no sheet is open in the menu's slot.
     */
    private fun AppScreen.sheet() = mainMenu().sheetSlot.value.child?.instance

    private fun AppScreen.back() {
        // Dispatches back through the activity, then idles the app for 500 before the next check.
        activity.onBackPressed()
        idle(500)
    }

    /** Starts the app for a signed-in user, with [link] as the launch intent's data when given. */
    private fun signedInApp(link: String? = null): AppScreen {
        // Signs in with a seeded mobile number before the activity starts, so the app launches
        // with a saved session.
        koin.signIn(backend, "09120000001")
        // With a link, the launch intent is ACTION_VIEW on that URI, so the link arrives together
        // with the start.
        val app = if (link == null) AppScreen() else AppScreen(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        app.waitUntil("the main menu") { app.root().childStack.value.active.instance is MainMenuChild }
        // A link may open another screen first, so the home text is awaited only when there is no
        // link.
        if (link == null) app.waitFor("Find out which type you are")
        return app
    }

    @Test
    fun aSignedInStartReachesTheMainMenuOnHomeAndLogoutReturnsToLogin() {
        val app = signedInApp()
        // Index 3 is the home tab, the selection the menu starts on.
        assertEquals(3, app.mainMenu().selectedIndex.value)
        assertTrue(app.top() is LoadingMenuItem)

        app.tap(app.boundsOf("Profile").center)
        // "Log out" is pressed twice: the first press opens a confirmation and the second confirms
        // it.
        app.click("Log out")
        app.waitFor("You will need to log in again")
        app.click("Log out")
        app.waitUntil("the login") { app.root().childStack.value.active.instance is LoginChild }
        // Logging out clears the stored user, not just the visible screen.
        assertNull(koin.get<SessionStore>().state.value.user)
    }

    @Test
    fun backAtTheMenusRootAsksOnceThenExits() {
        val app = signedInApp()
        // The first back at the menu's root only shows a hint and leaves the activity running; the
        // second back finishes it.
        app.back()
        app.waitFor("Press back again to exit")
        assertFalse(app.activity.isFinishing)
        app.back()
        assertTrue(app.activity.isFinishing)
    }

    @Test
    fun eachTabShowsItsFeature() {
        val app = signedInApp()
        app.tap(app.boundsOf("Wallet").center)
        // The wallet tab is index 1.
        app.waitUntil("the wallet tab") { app.mainMenu().selectedIndex.value == 1 }
        app.waitFor("Balance")
        app.tap(app.boundsOf("Campaign").center)
        app.waitFor("All campaigns")
        app.tap(app.boundsOf("Profile").center)
        app.waitFor("Log out")
        app.tap(app.boundsOf("Home").center)
        app.waitFor("Find out which type you are")
        assertEquals(3, app.mainMenu().selectedIndex.value)
    }

    @Test
    fun homesAndTheCampaignTabsTopBarShowTheUserWhoseTapOpensTheProfile() {
        val app = signedInApp()
        app.waitFor("Sara Ahmadi")
        app.tap(app.boundsOf("Sara Ahmadi").center)
        // Tapping the user's name in the home top bar selects the profile tab, index 0.
        app.waitUntil("the profile tab") { app.mainMenu().selectedIndex.value == 0 }
        app.tap(app.boundsOf("Campaign").center)
        app.waitFor("All campaigns")
        // Waits until the profile content is gone, so the next tap on the name hits the campaign
        // tab's top bar.
        app.waitUntil("the profile tab gone") { !app.shows("Log out") }
        app.tap(app.boundsOf("Sara Ahmadi").center)
        app.waitUntil("the profile tab again") { app.mainMenu().selectedIndex.value == 0 }
    }

    @Test
    fun eachStackScreenOpensFromItsCallerAndBackClosesIt() {
        val app = signedInApp()
        val menu = app.mainMenu()
        // The wizards (invite, tickets) close on a second back within two seconds.
        fun opens(title: String, open: () -> Unit, backs: Int = 1, check: (Any) -> Boolean) {
            open()
            app.waitUntil("the screen \"$title\"") { check(app.top()) && app.shows(title) }
            repeat(backs) { app.back() }
            app.waitUntil("the tabs again") { app.top() is LoadingMenuItem }
        }
        opens("Hangout", menu.getHome()::onOpenPatogh) { it is PatoghConfig }
        opens("Noting center", menu.getHome()::onOpenNoting) { it is NotingConfig }
        opens("Do you have an invite code?", menu.getHome()::onOpenInvite, backs = 2) { it is InviteConfig }
        opens("Sent tickets", menu.getBot()::onShowSentTickets) { it is SentTicketsConfig }
        // The ticket wizard is checked by config alone and, like the invite wizard, needs two
        // backs to close.
        menu.getBot().onSendTicket()
        app.waitUntil("the ticket wizard") { app.top() is TicketsConfig }
        app.back()
        app.back()
        app.waitUntil("the tabs again") { app.top() is LoadingMenuItem }
    }

    @Test
    fun theTabsBarHidesWhileACampaignsDetailShows() {
        // The main menu's app-bar state, caught as a screen pushes its config on the stack.
        var appBar: State<*>? = null
        // Watches every snapshot apply and keeps the last changed State whose value is an
        // AppBarConfig.
        val observer = Snapshot.registerApplyObserver { changed, _ ->
            changed.firstOrNull { (it as? State<*>)?.value is AppBarConfig }?.let { appBar = it as State<*> }
        }
        // Before any AppBarConfig is seen, or when bottomBarVisible is null, the bar counts as
        // visible; only an explicit false hides it.
        fun tabsBarVisible() = (appBar?.value as AppBarConfig?)?.bottomBarVisible != false
        val app = signedInApp()
        val campaign = app.mainMenu().getCampaign()
        // Casts the campaign stack's value to a ChildStack of any types, so its active child can
        // be read without naming its configs.
        fun top() = (campaign.childStack.value as ChildStack<*, *>).active.instance
        app.tap(app.boundsOf("Campaign").center)
        app.tap(app.boundsOf("Summer drinks").center)
        app.waitUntil("the detail") { top() is DetailChild }
        app.waitFor("Join now")
        assertFalse(tabsBarVisible())
        // With the terms accepted, a tap in the middle of "Join now" reaches it, not the bar.
        (top() as DetailChild).component.onTermsAcceptedChanged(true)
        app.tap(app.boundsOf("Join now").center)
        app.waitUntil("the join wizard") { top() is JoinWizardChild }
        // Two component backs: the first leaves the join wizard and the second leaves the detail,
        // returning to TabsChild.
        repeat(2) { campaign.onBack() }
        app.waitUntil("the tabs' bar again") { top() is TabsChild && tabsBarVisible() }
        // The apply observer is registered globally with the snapshot system, so it is disposed
        // once the checks are done.
        observer.dispose()
    }

    @Test
    fun eachSheetOpensFromItsCaller() {
        val app = signedInApp()
        val menu = app.mainMenu()
        // The wallet's buy-coins opens the buy sheet; starting a payment there opens its result.
        app.tap(app.boundsOf("Wallet").center)
        app.waitFor("Balance")
        ((menu.getWallet().childStack.value.active.instance as MainConfig).component).openBuyNotCoin()
        app.waitFor("Current balance")
        val buy = (app.sheet() as BuyNotCoin).component
        buy.onAmountChanged("10")
        buy.onConsentChanged(true)
        // Lets the amount and consent changes settle before the buy is started.
        app.idle(200)
        buy.onBuyClicked()
        // Waits until the sheet is a PaymentResult whose UI carries a payment id, which shows a
        // payment was created.
        app.waitUntil("the payment's result") { (app.sheet() as? PaymentResult)?.component?.ui?.value?.paymentId != null }
        // While the payment is being verified, closing takes a second back.
        app.back()
        app.back()
        app.waitUntil("no sheet") { app.sheet() == null }

        // The survey's category info opens the category sheet.
        menu.getHome().onOpenNoting()
        app.waitUntil("the noting centre") { app.top() is NotingConfig }
        (app.top() as NotingConfig).component.openSurvey(false)
        app.waitUntil("the survey") { (app.top() as NotingConfig).component.childStack.value.active.instance is SurveyWizardChild }
        ((app.top() as NotingConfig).component.childStack.value.active.instance as SurveyWizardChild).component.openCategoryInfoSheet()
        app.waitUntil("the category sheet") { app.sheet() is CategoryInfoSheetConfig }
        app.back()
        app.waitUntil("no sheet") { app.sheet() == null }
    }

    @Test
    fun linksOpenTheirScreensAfterTheLoginAndWhileTheMenuShows() {
        // The campaign link arrives with the start, while the login (its splash) is showing.
        val app = signedInApp("notapp://campaign/2")
        // The link names campaign 2. The menu switches to the campaign tab (index 2) and pushes
        // that campaign's detail.
        app.waitUntil("the campaign's detail") { (app.mainMenu().getCampaign().childStack.value as ChildStack<*, *>).active.instance is DetailChild }
        assertEquals(2, app.mainMenu().selectedIndex.value)
        app.waitFor("Sneaker launch")

        // A later link reaches the running activity as a new intent. The event opens on the menu's
        // own stack as EventConfig.
        app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("not://event/3")))
        app.waitUntil("the event screen") { app.top() is EventConfig }
        app.waitFor("Photo walk")

        // Creates a payment of 250_000 through the use case directly; a result other than Success
        // fails the cast.
        val payment = runBlocking { (koin.get<CreatePaymentUseCase>().createPayment(250_000) as Success).data }
        // The stand-in's payment page returns with the payment's id and status; the app takes
        // the return on its verifying page.
        fun returnLink() = "https://web.example/verifying?" +
            Regex("href=\"[^\"?]+\\?([^\"]+)\"").find(URL("${backend.baseUrl}/pay/${payment.id}").readText())!!.groupValues[1]
        // The return link copies the query of the first href on the backend's pay page onto the
        // verifying URL. The page is read again on each call, so the link carries the payment's
        // current status.
        app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(returnLink())))
        // Before payment, the result sheet opens for this payment, with ids compared as strings.
        app.waitUntil("the payment's result") { (app.sheet() as? PaymentResult)?.component?.ui?.value?.paymentId == payment.id.toString() }
        // Marking the payment paid on the backend and sending a fresh return link moves the open
        // sheet's status to Success.
        backend.markPaymentPaid(payment.id)
        app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(returnLink())))
        app.waitUntil("the paid result") { (app.sheet() as PaymentResult).component.ui.value.status == PaymentStatus.Success }
    }

    @Test
    fun notificationsOffAtBootAreAskedForOnceThroughTheActivity() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // Notifications start disabled in the shadow NotificationManager, so the app has a reason
        // to ask for POST_NOTIFICATIONS.
        shadowOf(manager).setNotificationsEnabled(false)
        val app = signedInApp()
        app.idle(3000)
        val asked = shadowOf(app.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        // Answers the request with result 0, which is PackageManager.PERMISSION_GRANTED.
        app.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0))
        app.tap(app.boundsOf("Wallet").center)
        app.tap(app.boundsOf("Home").center)
        app.idle(3000)
        // After switching tabs and idling again, the last request still has the first request's
        // code; only the code is compared.
        assertEquals(asked.requestCode, shadowOf(app.activity).lastRequestedPermission.requestCode)
    }
}
