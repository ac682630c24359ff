/*
 * Builds a single shared composable lambda once, during class initialisation. It is backed by a
 * ComposableLambdaDispatcher and registered under a fixed integer key.
 */
package com.zalvazo.notapp.features.home.presentation.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import ralvaLix.ComposableLambdaDispatcher;

public abstract class HomeComposables {
    public static final ComposableLambda homeLambda;

    static {
        ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-507962652, false, new ComposableLambdaDispatcher(22));
        homeLambda = composableLambda;
    }
}
