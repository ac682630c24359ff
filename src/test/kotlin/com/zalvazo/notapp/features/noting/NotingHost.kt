package com.zalvazo.notapp.features.noting

import com.zalvazo.notapp.testing.signIn
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import buynotcoin.BuyNotCoinRequest
import categoryinfo.CategoryInfoSheetComponent
import com.arkivanov.decompose.defaultComponentContext
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.zalvazo.notapp.features.noting.presentation.categoryinfosheet.ui.CategoryInfoSheet
import com.zalvazo.notapp.features.noting.presentation.component.HomeChild
import com.zalvazo.notapp.features.noting.presentation.component.NotingComponent
import com.zalvazo.notapp.features.noting.presentation.component.SurveyWizardChild
import com.zalvazo.notapp.features.noting.presentation.home.ui.homeScreen
import com.zalvazo.notapp.features.noting.presentation.survey.ui.SurveyWizardScreen
import java.time.Duration
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ticket.OverlayGate

/**
 * The noting centre as the main menu opens it: a NotingComponent from Koin with the main menu's
 * parameters (context, overlay gate, open buy-NTC, open the category sheet), its stack's screens
 * and the category sheet composed in an activity's scene, for a user signed in on [backend].
 */
class NotingHost(private val backend: BackendServer) {
    private val koin get() = GlobalContext.get()
    lateinit var activity: ComponentActivity
    lateinit var noting: NotingComponent
    val buyRequests = mutableListOf<BuyNotCoinRequest>()
    var sheetCloses = 0
    private var sheet by mutableStateOf<CategoryInfoSheetComponent?>(null)

    /** Signs [mobile] in through the login calls and keeps the session, as the login screen does. */
    fun signIn(mobile: String) = koin.signIn(backend, mobile)

    fun open() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val context = activity.defaultComponentContext()
        noting = koin.get { parametersOf(context, OverlayGate(), { request: BuyNotCoinRequest -> buyRequests += request }, { openSheet() }) }
        activity.setContent {
            Children(noting.childStack) { child ->
                when (val instance = child.instance) {
                    is HomeChild -> homeScreen(instance.component)
                    is SurveyWizardChild -> SurveyWizardScreen(instance.component)
                }
            }
            sheet?.let { CategoryInfoSheet(it) }
        }
    }

    /** The sheet's dismissal, as a swipe or a tap outside it asks the component. */
    fun closeSheet() = sheet!!.onClose()

    private fun openSheet() {
        val close: () -> Unit = { sheetCloses++; sheet = null }
        sheet = koin.get { parametersOf(activity.defaultComponentContext(), close) }
    }

    private fun nodes(): List<SemanticsNode> =
        activity.contentHost!!.scene.semanticsOwners.flatMap { it.getAllSemanticsNodes(mergingEnabled = true) }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") { it.text }

    fun texts(): List<String> = nodes().map { it.text() }.filter { it.isNotBlank() }

    fun shows(text: String) = texts().any { text in it }

    // The newest one: a screen that fades out keeps its copy of the element until it is gone.
    private fun tappable(text: String) =
        nodes().lastOrNull { text in it.text() && it.config.getOrNull(SemanticsActions.OnClick) != null }

    /** Taps the clickable element that shows [text], once it is there. */
    fun click(text: String) {
        await("something to tap that shows '$text'") { tappable(text) != null }
        tappable(text)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Runs the main looper (the app's coroutines and the scene's frames) until [done]. */
    fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; screen: ${texts()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(2)
        }
    }

    fun awaitText(text: String) = await("'$text'") { shows(text) }

    fun user(mobile: String) = backend.state.users.single { it.mobile == mobile }
}
