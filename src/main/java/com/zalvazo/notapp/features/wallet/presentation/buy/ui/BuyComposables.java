/*
 * Builds four composable lambda singletons once, when the class is first loaded, and exposes them
 * as static final fields so each read returns the same instance. Each wraps a ComposableSingletons
 * object built from a distinct integer, 24 through 27.
 */
package com.zalvazo.notapp.features.wallet.presentation.buy.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zalvazo.notapp.features.noting.presentation.categoryinfosheet.ui.ComposableSingletons;

public abstract class BuyComposables {
    public static final ComposableLambda firstLambda;
    public static final ComposableLambda secondLambda;
    public static final ComposableLambda thirdLambda;
    public static final ComposableLambda fourthLambda;

    static {
        // The first argument of composableLambdaInstance is the key the Compose runtime uses to
        // identify the lambda, and false creates it untracked.
        firstLambda = ComposableLambdaKt.composableLambdaInstance(-232020028, false,
                new ComposableSingletons(24));
        secondLambda = ComposableLambdaKt.composableLambdaInstance(91652031, false,
                new ComposableSingletons(25));
        thirdLambda = ComposableLambdaKt.composableLambdaInstance(-1661099518, false,
                new ComposableSingletons(26));
        fourthLambda = ComposableLambdaKt.composableLambdaInstance(-811380082, false,
                new ComposableSingletons(27));

    }
}
