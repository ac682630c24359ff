/*
 * Renders the component's child stack, sliding between children as it changes.
 */
package com.zalvazo.notapp.features.event.presentation.ui

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import app.event.config.EventComponent

@Composable
fun EventScreen(component: EventComponent) {
    // Each active child's instance is passed to EventScreenContent together with the parent
    // component.
    Children(
        stack = component.childStack,
        animation = stackAnimation(slide()),
        content = { EventScreenContent(it.instance, component) }
    )
}
