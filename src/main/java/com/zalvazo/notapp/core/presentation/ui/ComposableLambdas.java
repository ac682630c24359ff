/*
 * Holds five shared composable lambdas, each built once at class initialisation from a fixed
 * integer key and a block object, so callers read these static fields instead of creating new
 * instances.
 */
package com.zalvazo.notapp.core.presentation.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ralvaLix.ComposableLambdaDispatcher;
import app.explore.card.SingletonComposeLambda;

/**
 * Abstract with only static members, so it is never instantiated and serves only as a holder.
 */
public abstract class ComposableLambdas {
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(833456536, false, new SingletonComposeLambda(5));
    public static final ComposableLambda textFieldLambda = ComposableLambdaKt.composableLambdaInstance(-2133747646, false, new ComposableLambdaDispatcher(8));
    public static final ComposableLambda bubbleLambda = ComposableLambdaKt.composableLambdaInstance(688202361, false, new ComposableLambdaDispatcher(9));
    public static final ComposableLambda buttonLambda = ComposableLambdaKt.composableLambdaInstance(-1443462726, false, new ComposableLambdaDispatcher(10));
    public static final ComposableLambda fieldLambda = ComposableLambdaKt.composableLambdaInstance(-372768520, false, new androidx.compose.ui.text.d_2(28));
}
