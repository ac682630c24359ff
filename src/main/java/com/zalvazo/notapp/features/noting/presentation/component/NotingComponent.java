/*
 * Navigable component that exposes an observable stack of NotingChild entries keyed by
 * NotingConfig. It also has entry points for a completed payment and for opening the survey.
 */
package com.zalvazo.notapp.features.noting.presentation.component;

import com.arkivanov.decompose.router.stack.ChildStack;
import com.arkivanov.decompose.value.Value;

import app.navigation.Navigable;

public interface NotingComponent extends Navigable {
    Value<ChildStack<NotingConfig, NotingChild>> getChildStack();

    void onPaymentSuccess();

    void openSurvey(boolean alreadyDone);
}
