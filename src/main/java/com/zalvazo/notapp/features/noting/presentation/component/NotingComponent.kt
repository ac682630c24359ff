package com.zalvazo.notapp.features.noting.presentation.component

import app.navigation.Navigable
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

interface NotingComponent : Navigable {
    /**
     * An observable Value; subscribers see each new child stack.
     */
    val childStack: Value<ChildStack<NotingConfig, NotingChild>>

    fun onPaymentSuccess()

    fun openSurvey(alreadyDone: Boolean)
}
