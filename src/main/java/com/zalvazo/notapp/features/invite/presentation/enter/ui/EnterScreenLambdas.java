/*
 * Holds three composable lambda singletons for the invite-code entry screen. Each is created once,
 * when the class loads, from a dispatcher object and a numeric argument. The class is abstract and
 * exposes only static fields, so it is never instantiated.
 */
package com.zalvazo.notapp.features.invite.presentation.enter.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class EnterScreenLambdas {

    /**
     * The first argument is the fixed key Compose uses to identify this lambda; false means the
     * instance is not tracked.
     */
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(
            1397296204,
            false,
            new com.zalvazo.notapp.features.campaign.presentation.cancel.component.ComposableLambdaDispatcher(23));

    public static final ComposableLambda overlayLambda = ComposableLambdaKt.composableLambdaInstance(
            -1654244003,
            false,
            new com.zalvazo.notapp.features.campaign.presentation.cancel.component.ComposableLambdaDispatcher(24));

    /**
     * Unlike the other two, this body comes from SharedComposableLambda instead of the campaign
     * cancel component's dispatcher.
     */
    public static final ComposableLambda bottomLambda = ComposableLambdaKt.composableLambdaInstance(
            1410952856,
            false,
            new shared.SharedComposableLambda(24));
}
