/*
 * Holds two shared composable lambda instances that are built once, when the class is first
 * initialized, and are then reused by every reader of the two static fields.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.explore.card.SingletonComposeLambda;
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.ComposableLambdaDispatcher;

public abstract class HomeComposableLambdas {

    public static final ComposableLambda footerLambda;
    public static final ComposableLambda headerLambda;

    static {
        // Each instance wraps a body object built with its own small integer argument.
        headerLambda = ComposableLambdaKt.composableLambdaInstance(1061841801, false, new ComposableLambdaDispatcher(19));
        footerLambda = ComposableLambdaKt.composableLambdaInstance(-880999973, false, new SingletonComposeLambda(7));
    }
}
