/*
 * Creates joinedContent once, when the class is initialised, as an untracked composable lambda
 * whose body is a ComposableLambdaDispatcher built with 21.
 */
package com.zalvazo.notapp.features.event.presentation.joined.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ralvaLix.ComposableLambdaDispatcher;

public abstract class EventJoinedComposables {
    public static final ComposableLambda joinedContent = ComposableLambdaKt.composableLambdaInstance(1439063300, false, new ComposableLambdaDispatcher(21));
}
