/*
 * Holds one composable lambda, created once when the class loads with a fixed key and no tracking;
 * its body is a ComposableLambdaDispatcher built with argument 14.
 */
package com.zalvazo.notapp.features.campaign.presentation.explore.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ralvaLix.ComposableLambdaDispatcher;

public abstract class ExploreComposables {

    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(534041470, false, new ComposableLambdaDispatcher(14));
}
