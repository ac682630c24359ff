/*
 * Holds three shared ComposableLambda objects for upload screens. Each is built once at class load
 * from a fixed group key and a dispatcher body.
 */
package com.zalvazo.notapp.features.campaign.presentation.upload.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zalvazo.notapp.features.campaign.presentation.cancel.component.ComposableLambdaDispatcher;

import lambdas.LambdaDispatcher;

public abstract class UploadComposables {
    /**
     * false creates the lambda untracked. The literal keys must not change, or Compose cannot
     * match these groups between recompositions.
     */
    public static final ComposableLambda uploadComposable = ComposableLambdaKt.composableLambdaInstance(35678498, false, new ComposableLambdaDispatcher(12));
    public static final ComposableLambda uploadSecondComposable = ComposableLambdaKt.composableLambdaInstance(-725511951, false, new ComposableLambdaDispatcher(13));
    public static final ComposableLambda uploadThirdComposable = ComposableLambdaKt.composableLambdaInstance(-1392115370, false, new LambdaDispatcher(18));
}
