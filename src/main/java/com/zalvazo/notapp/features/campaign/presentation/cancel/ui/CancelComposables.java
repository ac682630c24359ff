/*
 * Holds three composable lambdas created once, when the class is loaded, through
 * composableLambdaInstance. Each has a fixed key and a dispatcher object chosen by index, and the
 * false argument creates them untracked.
 */
package com.zalvazo.notapp.features.campaign.presentation.cancel.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zalvazo.notapp.features.campaign.presentation.cancel.component.ComposableLambdaDispatcher;

import common.CommonComposableLambda;

// Singleton composable lambdas, named after their Compose keys.
public abstract class CancelComposables {
    public static final ComposableLambda lambda$1575760907 = ComposableLambdaKt.composableLambdaInstance(1575760907, false, new ComposableLambdaDispatcher(1));

    public static final ComposableLambda lambda$1678096028 = ComposableLambdaKt.composableLambdaInstance(1678096028, false, new ComposableLambdaDispatcher(2));

    /**
     * Unlike the other two, this one dispatches through CommonComposableLambda with index 13.
     */
    public static final ComposableLambda lambda$minus454776745 = ComposableLambdaKt.composableLambdaInstance(-454776745, false, new CommonComposableLambda(13));
}
