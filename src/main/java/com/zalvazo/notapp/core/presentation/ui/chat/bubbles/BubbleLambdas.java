/*
 * Holds one shared composable lambda, created once when the class loads. It is built by
 * ComposableLambdaKt.composableLambdaInstance with a fixed key, tracking off, and a
 * ComposableLambdaDispatcher constructed with 12.
 */
package com.zalvazo.notapp.core.presentation.ui.chat.bubbles;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ralvaLix.ComposableLambdaDispatcher;

public abstract class BubbleLambdas {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1304358368, false,
            new ComposableLambdaDispatcher(12));
}
