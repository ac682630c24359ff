package com.zalvazo.notapp.features.noting.presentation.component;

import com.arkivanov.decompose.value.Value;

import navigation.Navigable;

public interface NotingComponent extends Navigable {
    /**
     * An observable Value; subscribers see each new child stack.
     */
    Value getChildStack();

    void onPaymentSuccess();

    void openSurvey(boolean alreadyDone);
}
