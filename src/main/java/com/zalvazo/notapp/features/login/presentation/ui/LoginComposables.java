/*
 * Holds two Compose lambda singletons, built once when the class loads, each wrapping a dispatcher
 * with its own index.
 */
package com.zalvazo.notapp.features.login.presentation.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ralvaLix.ComposableLambdaDispatcher;

public abstract class LoginComposables {
    /**
     * Written fully qualified because the import already binds the simple name
     * ComposableLambdaDispatcher to the ralvaLix class; the integer is the lambda's key and false
     * turns tracking off.
     */
    public static final ComposableLambda loginLambdaOne = ComposableLambdaKt.composableLambdaInstance(1786609214, false, new com.zalvazo.notapp.features.campaign.presentation.cancel.component.ComposableLambdaDispatcher(27));
    public static final ComposableLambda loginLambdaTwo = ComposableLambdaKt.composableLambdaInstance(406144547, false, new ComposableLambdaDispatcher(25));
}
