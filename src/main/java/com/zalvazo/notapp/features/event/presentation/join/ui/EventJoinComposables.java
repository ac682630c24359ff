/*
 * Holds three Compose lambdas, each created once as a static field when the class loads. Each is
 * built with composableLambdaInstance from a key, tracking turned off, and a dispatcher object
 * that takes an integer argument.
 */
package com.zalvazo.notapp.features.event.presentation.join.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ralvaLix.ComposableLambdaDispatcher;

public abstract class EventJoinComposables {
    /**
     * cancelWizardContent and confirmWizardContent share one dispatcher class from the campaign
     * cancel package, built with 16 and 17. wizardContent uses ComposableLambdaDispatcher instead.
     */
    public static final ComposableLambda cancelWizardContent = ComposableLambdaKt.composableLambdaInstance(-55952763, false, new com.zalvazo.notapp.features.campaign.presentation.cancel.component.CancelLambdaDispatcher(16));
    public static final ComposableLambda confirmWizardContent = ComposableLambdaKt.composableLambdaInstance(777248278, false, new com.zalvazo.notapp.features.campaign.presentation.cancel.component.CancelLambdaDispatcher(17));
    public static final ComposableLambda wizardContent = ComposableLambdaKt.composableLambdaInstance(1590803153, false, new ComposableLambdaDispatcher(20));
}
