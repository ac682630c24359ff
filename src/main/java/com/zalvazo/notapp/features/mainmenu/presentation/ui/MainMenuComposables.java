/*
 * Holds two Compose lambda singletons for the main menu, built once when the class loads, each
 * wrapping a dispatcher with its own index.
 */
package com.zalvazo.notapp.features.mainmenu.presentation.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ralvaLix.ComposableLambdaDispatcher;

public abstract class MainMenuComposables {
    /**
     * Written fully qualified because the import binds the simple name ComposableLambdaDispatcher
     * to the ralvaLix class; false turns tracking off for this lambda.
     */
    public static final ComposableLambda mainMenuLambdaOne = ComposableLambdaKt.composableLambdaInstance(2102628064, false, new com.zalvazo.notapp.features.campaign.presentation.cancel.component.ComposableLambdaDispatcher(28));
    public static final ComposableLambda mainMenuLambdaTwo = ComposableLambdaKt.composableLambdaInstance(-1390450661, false, new ComposableLambdaDispatcher(26));
}
