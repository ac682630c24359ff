/*
 * Holds three shared ComposableLambda objects, each created once when the class loads, with a
 * fixed group key and a dispatcher object as its body.
 */
package com.zalvazo.notapp.features.campaign.presentation.reel.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zalvazo.notapp.features.campaign.presentation.cancel.component.ComposableLambdaDispatcher;

import lambdas.LambdaDispatcher;

public abstract class ReelComposables {
    /**
     * The false argument makes the lambda untracked. Each key must stay unchanged so Compose can
     * match the group across recompositions.
     */
    public static final ComposableLambda reelComposable = ComposableLambdaKt.composableLambdaInstance(399478986, false, new ComposableLambdaDispatcher(9));
    public static final ComposableLambda reelSecondComposable = ComposableLambdaKt.composableLambdaInstance(886735771, false, new ComposableLambdaDispatcher(10));
    public static final ComposableLambda reelThirdComposable = ComposableLambdaKt.composableLambdaInstance(-760174570, false, new LambdaDispatcher(17));
}
