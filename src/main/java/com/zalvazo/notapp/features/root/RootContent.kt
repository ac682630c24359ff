/*
 * Shows the root component's navigation stack over the app's wizard background, drawing the child
 * on top of the stack and animating switches between the login and main-menu screens.
 */
package com.zalvazo.notapp.features.root

import androidx.compose.runtime.Composable
import app.root.model.LoginChild
import app.root.model.MainMenuChild
import app.root.model.RootComponent
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.plus
import com.arkivanov.decompose.extensions.compose.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.zalvazo.notapp.core.presentation.ui.NotWizardBackground
import com.zalvazo.notapp.features.login.presentation.ui.LoginScreen
import com.zalvazo.notapp.features.mainmenu.presentation.ui.MainMenuScreen

/** The root's active child, faded and slid in: the login, or the main menu. */
@Composable
fun RootContent(component: RootComponent) {
    // The background wraps the whole stack, so it stays in place while the children animate over
    // it.
    NotWizardBackground(null) {
        // Fade and slide are combined with plus, so both run together on every change of the
        // stack.
        Children(stack = component.childStack, animation = stackAnimation(fade() + slide())) { child ->
            when (val instance = child.instance) {
                is LoginChild -> LoginScreen(instance.component)
                is MainMenuChild -> MainMenuScreen(instance.component)
            }
        }
    }
}
