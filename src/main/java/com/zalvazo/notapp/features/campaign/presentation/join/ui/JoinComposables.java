/*
 * Holds three composable lambdas, each created once when the class loads with a fixed key and no
 * tracking. The first two wrap the ComposableLambdaDispatcher from the cancel component package
 * with arguments 5 and 6. The third wraps the ralvaLix dispatcher with argument 15. Both
 * dispatcher classes share a simple name, so one is written fully qualified.
 */
package com.zalvazo.notapp.features.campaign.presentation.join.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ralvaLix.ComposableLambdaDispatcher;

public abstract class JoinComposables {

    public static final ComposableLambda cancelWizardContent = ComposableLambdaKt.composableLambdaInstance(1975582885, false, new com.zalvazo.notapp.features.campaign.presentation.cancel.component.ComposableLambdaDispatcher(5));

    public static final ComposableLambda botTypingContent = ComposableLambdaKt.composableLambdaInstance(-146484554, false, new com.zalvazo.notapp.features.campaign.presentation.cancel.component.ComposableLambdaDispatcher(6));

    public static final ComposableLambda wizardFinishedContent = ComposableLambdaKt.composableLambdaInstance(663645937, false, new ComposableLambdaDispatcher(15));
}
