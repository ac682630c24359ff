/*
 * Creates exploreContent once, when the class is initialised, as an untracked composable lambda
 * whose body is a ComposableLambdaDispatcher built with 19.
 */
package com.zalvazo.notapp.features.event.presentation.explore.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ralvaLix.ComposableLambdaDispatcher;

public abstract class EventExploreComposables {
    public static final ComposableLambda exploreContent = ComposableLambdaKt.composableLambdaInstance(-345877347, false, new ComposableLambdaDispatcher(19));
}
