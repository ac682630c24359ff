package ralvaLix

import app.core.navigation.AppBarConfig
import app.core.navigation.ComponentContextKey
import app.core.navigation.TopBarModel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.plus
import com.arkivanov.decompose.extensions.compose.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState

import com.zalvazo.notapp.features.noting.presentation.component.NotingComponent
import com.zalvazo.notapp.features.noting.presentation.component.HomeChild
import com.zalvazo.notapp.features.noting.presentation.component.SurveyWizardChild
import com.zalvazo.notapp.features.noting.presentation.home.ui.homeScreen
import com.zalvazo.notapp.features.noting.presentation.survey.ui.SurveyWizardScreen

@Composable
fun NotingScreen(component: NotingComponent) {
    // Reading the stack as state makes this recompose whenever the navigation stack changes.
    val state by component.childStack.subscribeAsState()
    val appBar = ComponentContextKey.LocalAppBarStack.current
    val isWizard = state.active.instance is SurveyWizardChild

    // Keyed on isWizard, so the effect reruns only when the active child switches into or out of
    // the wizard. Other stack changes do not rerun it.
    DisposableEffect(isWizard) {
        if (isWizard) {
            // While the wizard is active, an app bar with back and profile hidden is pushed.
            // Leaving the wizard disposes the returned result.
            val handle = appBar.push(
                AppBarConfig(
                    model = TopBarModel(),
                    showBack = false,
                    showProfile = false
                )
            )
            DisposableEffectResult2(handle, 0)
        } else {
            TransactionDetailContinuation()
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Children(
            stack = component.childStack,
            animation = stackAnimation(fade() + slide()),
        ) { child ->
            when (val inst = child.instance) {
                is HomeChild -> homeScreen(inst.component)
                is SurveyWizardChild -> SurveyWizardScreen(component = inst.component)
            }
        }
    }
}
