/*
 * Builds six composable lambda singletons once, in the static initializer, and keeps them in
 * static final fields for reuse. Five wrap ComposableLambdas objects built from 4 through 8, and
 * one wraps a SingletonComposeLambda built from 9. Every one is created untracked, with its own
 * runtime key as the first argument.
 */
package com.zalvazo.notapp.features.wallet.presentation.main.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zalvazo.notapp.features.profile.presentation.connect.ui.ComposableLambdas;

import app.explore.card.SingletonComposeLambda;

public abstract class WalletMainComposables {
    public static final ComposableLambda firstLambda;
    public static final ComposableLambda secondLambda;
    public static final ComposableLambda thirdLambda;
    public static final ComposableLambda fourthLambda;
    public static final ComposableLambda fifthLambda;
    public static final ComposableLambda sixthLambda;

    static {
        firstLambda = ComposableLambdaKt.composableLambdaInstance(-1672179834, false,
                new ComposableLambdas(4));
        secondLambda = ComposableLambdaKt.composableLambdaInstance(-691429052, false,
                new ComposableLambdas(5));
        thirdLambda = ComposableLambdaKt.composableLambdaInstance(289321730, false,
                new ComposableLambdas(6));
        // Only this slot takes its body from SingletonComposeLambda rather than ComposableLambdas.
        fourthLambda = ComposableLambdaKt.composableLambdaInstance(559927569, false,
                new SingletonComposeLambda(9));
        // Continues the ComposableLambdas sequence at 7, following the 6 used by thirdLambda.
        fifthLambda = ComposableLambdaKt.composableLambdaInstance(229336290, false,
                new ComposableLambdas(7));
        sixthLambda = ComposableLambdaKt.composableLambdaInstance(1682410361, false,
                new ComposableLambdas(8));

    }
}
