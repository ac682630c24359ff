/*
 * Holds one composable lambda, created once when the class loads with a fixed key and no tracking;
 * its body is a ComposableLambdaDispatcher built with argument 16.
 */
package com.zalvazo.notapp.features.campaign.presentation.joined.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ralvaLix.ComposableLambdaDispatcher;

public abstract class JoinedComposables {

    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1998022445, false, new ComposableLambdaDispatcher(16));
}
