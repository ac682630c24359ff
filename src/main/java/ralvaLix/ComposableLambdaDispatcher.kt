/*
 * Implements one three-argument callable whose constructor index selects one of 29 behaviours,
 * with invoke casting its untyped arguments to whatever the chosen case needs. Indices 0 and 3
 * render a screen for a navigation child's instance. Indices 1 and 2 resolve a login or main-menu
 * component from Koin's root scope, passing a ComponentFactory that carries the context and two
 * callbacks. Indices 4 to 7 forward to library helpers, 11 writes a shape outline into a Path, and
 * the rest emit fixed UI. Any index outside 0 to 28 shows NotLoadingIndicator.
 */
package ralvaLix

import androidx.compose.foundation.background
import androidx.compose.foundation.contextmenu.`ComposableSingletons$ContextMenuUiKt`
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.Operation
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp

import factories.ComponentFactory
import app.functions2.Invoke0
import app.functions2.Invoke3
import app.mainmenu.slotconfig.MainMenuComponent
import app.root.model.LoginChild
import app.root.model.MainMenuChild
import app.root.model.RootChild
import unnamed.NotLoadingIndicator

import com.arkivanov.decompose.Child
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.children.ChildrenFactoryKt
import com.arkivanov.decompose.router.children.NavState
import com.zalvazo.notapp.MainActivity
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.CancelComponentLambdas
import com.zalvazo.notapp.features.campaign.presentation.cancel.ui.CancelComposables
import com.zalvazo.notapp.features.campaign.presentation.join.ui.JoinComposables
import com.zalvazo.notapp.features.campaign.presentation.reel.ui.ReelComposables
import com.zalvazo.notapp.features.campaign.presentation.upload.ui.UploadComposables
import com.zalvazo.notapp.features.event.presentation.join.ui.EventJoinComposables
import com.zalvazo.notapp.features.invite.presentation.enter.ui.EnterScreenLambdas
import com.zalvazo.notapp.features.login.presentation.component.LoginComponent
import com.zalvazo.notapp.features.login.presentation.ui.LoginComposables
import com.zalvazo.notapp.features.login.presentation.ui.loginScreen
import com.zalvazo.notapp.features.mainmenu.presentation.ui.MainMenuComposables
import com.zalvazo.notapp.features.mainmenu.presentation.ui.MainMenuScreen
import com.zalvazo.notapp.features.noting.presentation.component.HomeChild
import com.zalvazo.notapp.features.noting.presentation.component.NotingChild
import com.zalvazo.notapp.features.noting.presentation.component.SurveyWizardChild
import com.zalvazo.notapp.features.noting.presentation.home.ui.homeScreen
import com.zalvazo.notapp.features.noting.presentation.survey.ui.SurveyCategoryInfoLambdas
import com.zalvazo.notapp.features.noting.presentation.survey.ui.SurveyWizardScreen

import org.koin.mp.KoinPlatform

/**
 * The index is fixed at construction, so every call on one instance takes the same branch; it is
 * not range-checked, and negative or large values fall to the else branch.
 */
class ComposableLambdaDispatcher(val index: Int) : Invoke3 {
    /**
     * Arguments are cast with as, so a value of the wrong type throws ClassCastException. Most UI
     * branches ignore all three arguments.
     */
    override operator fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (index) {
            0 -> {
                // first must be a created child whose instance is a NotingChild. HomeChild goes to
                // homeScreen and SurveyWizardChild to SurveyWizardScreen, each receiving the
                // child's component; any other subtype throws.
                val created = first as Child.Created<*, *>
                when (val payload = created.instance as NotingChild) {

                    is HomeChild -> homeScreen(payload.component)

                    is SurveyWizardChild -> SurveyWizardScreen(payload.component)

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // Here first is the component context, and second and third are no-argument callbacks,
            // handed on in that order to the factory.
            1 -> {
                val context = first as ComponentContext
                val onFinished = second as Invoke0
                val onExit = third as Invoke0
                val stateVersion = MainActivity.STATE_VERSION
                val koin = KoinPlatform.getKoin()
                // The trailing 0 is the only difference from the factory built in case 2, which
                // passes 1.
                val componentFactory = ComponentFactory(context, onFinished, onExit, 0)
                // With a null qualifier Koin uses the default LoginComponent definition, and the
                // factory is passed as its parameters argument; the resolved component is returned
                // directly.
                return koin.scopeRegistry.rootScope.get<LoginComponent>(LoginComponent::class, null, componentFactory)
            }
            2 -> {
                val context = first as ComponentContext
                val onLogout = second as Invoke0
                val onExit = third as Invoke0
                val stateVersion2 = MainActivity.STATE_VERSION
                val koin2 = KoinPlatform.getKoin()
                val componentFactory2 = ComponentFactory(context, onLogout, onExit, 1)
                // Mirrors case 1, but resolves MainMenuComponent with the logout callback in
                // second position.
                return koin2.scopeRegistry.rootScope.get<MainMenuComponent>(MainMenuComponent::class, null, componentFactory2)
            }
            3 -> {
                val created = first as Child.Created<*, *>
                // Same dispatch as case 0, over RootChild: LoginChild goes to loginScreen and
                // MainMenuChild to MainMenuScreen.
                when (val payload2 = created.instance as RootChild) {

                    is LoginChild -> loginScreen(payload2.component)

                    is MainMenuChild -> MainMenuScreen(payload2.component)

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // Cases 4 to 7 pass their arguments through in order and return the helper's result
            // unchanged; cases 6 and 7 hand first over uncast.
            4 ->
                return `ComposableSingletons$ContextMenuUiKt`.a(first as ContextMenuColors, second as Composer, third as Int)
            5 ->
                return Operation.TestOperation.a(first as Applier<*>, second as SlotWriter, third as RememberManager)
            6 ->
                return ChildrenFactoryKt.d(first, second as NavState<*>, third as NavState<*>)
            7 ->
                return ChildrenFactoryKt.f(first, second as NavState<*>, third as NavState<*>)
            8 ->
                Text("\u232b")

            9 ->
                Text("Clear")

            10 ->
                Text("Auto\u2011fill")

            11 -> {
                // Flat top edge inset by 12% of the width on both sides, curving down to a point at the bottom center.
                val path = first as Path
                // For a 100 by 200 size, inset is 12 and midY is 100. The top edge runs from
                // (12,0) to (88,0), the right curve bends toward (100,100) and ends at (50,200),
                // and the left curve bends toward (0,100) and returns to (12,0).
                val size = second as Size
                val width = size.width
                val height = size.height
                val inset = 0.12f * width
                val midY = 0.5f * height
                // The outline is appended to whatever the given path already holds.
                path.moveTo(inset, 0.0f)
                path.lineTo(width - inset, 0.0f)
                path.quadraticBezierTo(width, midY, width * 0.5f, height)
                path.quadraticBezierTo(0.0f, midY, inset, 0.0f)
            }

            // Full-width placeholder 180dp tall, clipped to 16dp corners and tinted with black at
            // 12% alpha, with the indicator centred.
            12 ->
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(180.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color.Black.copy(alpha = 0.12f)),
                    contentAlignment = Alignment.Center
                ) {
                    NotLoadingIndicator()
                }

            // Cases 13, 15, 17, 18, 20 and 24 to 28 share this form: a Surface at 6dp tonal and
            // shadow elevation whose content is a lambda held by a feature object.
            13 ->
                Surface(tonalElevation = 6.dp, shadowElevation = 6.dp, content = CancelComposables.confirmLambda)
            // Cases 14, 16, 19 and 21 each show a centred spinner in a full-width 72dp row.
            14 ->
                Box(Modifier.fillMaxWidth().height(72.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            15 ->
                Surface(tonalElevation = 6.dp, shadowElevation = 6.dp, content = JoinComposables.botTypingContent)
            16 ->
                Box(Modifier.fillMaxWidth().height(72.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            17 ->
                Surface(tonalElevation = 6.dp, shadowElevation = 6.dp, content = ReelComposables.reelWizardComposable)
            18 ->
                Surface(tonalElevation = 6.dp, shadowElevation = 6.dp, content = UploadComposables.uploadWizardComposable)
            19 ->
                Box(Modifier.fillMaxWidth().height(72.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            20 ->
                Surface(tonalElevation = 6.dp, shadowElevation = 6.dp, content = EventJoinComposables.confirmWizardContent)
            21 ->
                Box(Modifier.fillMaxWidth().height(72.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            // Shows the same indicator as the else branch.
            22 ->
                NotLoadingIndicator()
            // Unlike the other Surface cases, this one sets a 12dp rounded shape.
            23 ->
                Surface(
                    shape = RoundedCornerShape(12.dp),
                    tonalElevation = 6.dp,
                    shadowElevation = 6.dp,
                    // Toast content is the shared lambda at index 21 of the cancel component lambdas.
                    content = { CancelComponentLambdas(21).invoke(currentComposer, 0) }
                )

            24 ->
                Surface(tonalElevation = 6.dp, shadowElevation = 6.dp, content = EnterScreenLambdas.overlayLambda)
            25 ->
                Surface(tonalElevation = 6.dp, shadowElevation = 6.dp, content = LoginComposables.overlayContent)
            26 ->
                Surface(tonalElevation = 6.dp, shadowElevation = 6.dp, content = MainMenuComposables.overlayContent)
            27 ->
                Surface(tonalElevation = 6.dp, shadowElevation = 6.dp, content = SurveyCategoryInfoLambdas.categoryInfoTitle)
            28 ->
                Surface(tonalElevation = 6.dp, shadowElevation = 6.dp, content = SurveyCategoryInfoLambdas.categoryInfoActions)
            else ->
                NotLoadingIndicator()
        }
        // Text, layout, drawing and path cases reach this line and return Unit; only cases 1, 2
        // and 4 to 7 return something else.
        return Unit
    }
}
