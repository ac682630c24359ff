/*
 * Checks the DeepLinkParser from the global Koin context against three kinds of input: app-scheme
 * links, links it must refuse, and the return link that the backend's payment page hands out. Each
 * test starts a BackendServer and puts its base URL in the notapp.baseUrl system property.
 * Teardown stops Koin, then the server, then clears the property, so the next test builds a fresh
 * graph. The parser is a getter, so each use looks it up in whatever Koin context is current at
 * that moment.
 */
package app.deeplink

import com.zalvazo.notapp.testing.signIn
import backend.BackendServer
import com.zalvazo.notapp.features.wallet.domain.usecase.CreatePaymentUseCase
import deeplink.DeepLink
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import result.Success

/** The links MainActivity hands on (app schemes, push deep links, the payment return), read by the parser from Koin. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkParserTest {
    private lateinit var backend: BackendServer
    private val koin get() = GlobalContext.get()
    private val parser get() = koin.get<DeepLinkParser>()

    @Before
    fun startBackend() {
        backend = BackendServer.start(0)
        System.setProperty("notapp.baseUrl", backend.baseUrl)
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
        System.clearProperty("notapp.baseUrl")
    }

    @Test
    fun appLinksNameTheirScreens() {
        // Both the notapp and not schemes are read. Scheme and host ignore case, "events" with a
        // trailing slash counts like "event", the id may come from the path or an id query
        // parameter, and a bare scheme gives Home.
        assertEquals(DeepLink.Campaign("12"), parser.parse("notapp://campaign/12"))
        assertEquals(DeepLink.Event("7"), parser.parse("not://event/7"))
        assertEquals(DeepLink.Event("8"), parser.parse("notapp://events/8/"))
        assertEquals(DeepLink.Event("9"), parser.parse("notapp://event?id=9"))
        assertEquals(DeepLink.Noting, parser.parse("notapp://noting"))
        assertEquals(DeepLink.Patogh, parser.parse("NotApp://Patogh"))
        assertEquals(DeepLink.Home, parser.parse("notapp://"))
        // The status parameter maps "success" to true, the other value given here ("failed") to
        // false, and a missing status to null. The order of the query parameters does not matter.
        assertEquals(PaymentReturn("31", true), parser.parse("notapp://payment?payment_id=31&status=success"))
        assertEquals(PaymentReturn("32", false), parser.parse("not://payment?status=failed&payment_id=32"))
        assertEquals(PaymentReturn("33", null), parser.parse("not://payment?payment_id=33"))
    }

    @Test
    fun unknownLinksAreNotRead() {
        // These give null: an unknown app path, another scheme, a blank string, and https links on
        // hosts other than the payment return's. The last case holds even when the path or the
        // payment_id parameter looks right.
        assertNull(parser.parse("notapp://settings/2"))
        assertNull(parser.parse("mailto://someone"))
        assertNull(parser.parse("https://example.org/verifying?payment_id=1"))
        assertNull(parser.parse("https://web.example/other?payment_id=1"))
        assertNull(parser.parse("  "))
    }

    /** The stand-in's payment page returns to the app's callback with the payment's id and status. */
    @Test
    fun thePaymentPageReturnsToTheVerifyingPage() = runBlocking {
        val mobile = "09120000001"
        koin.signIn(backend, mobile)
        // The cast fails the test if creating the payment of 250_000 does not succeed.
        val payment = (koin.get<CreatePaymentUseCase>().createPayment(250_000) as Success).data
        // The page is fetched again on each call, and the first href is taken from it. The link
        // therefore reflects the payment's status at that moment, and the `!!` fails the test if
        // the page has no link.
        fun returnLink() = Regex("href=\"([^\"]+)\"").find(URL("${backend.baseUrl}/pay/${payment.id}").readText())!!.groupValues[1]

        // Before markPaymentPaid the return link carries the failed status. After it, the same
        // page carries success.
        assertEquals(PaymentReturn(payment.id.toString(), false), parser.parse(returnLink()))
        backend.markPaymentPaid(payment.id)
        assertEquals(PaymentReturn(payment.id.toString(), true), parser.parse(returnLink()))
        // On the return host, scheme and host ignore case, and a link with no status gives null
        // rather than false.
        assertEquals(PaymentReturn("5", null), parser.parse("HTTPS://Web.Example/verifying?payment_id=5"))
    }
}
