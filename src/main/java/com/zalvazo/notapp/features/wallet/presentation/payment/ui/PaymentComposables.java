/*
 * Holds three Compose lambda instances that are created once when the class loads. Each one wraps
 * a ComposableSingletons or ComposableLambdas object built with an integer argument. The false
 * argument to composableLambdaInstance creates them untracked, so callers can share these fixed
 * instances instead of building new lambdas.
 */
package com.zalvazo.notapp.features.wallet.presentation.payment.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PaymentComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda FIRST_LAMBDA = ComposableLambdaKt.composableLambdaInstance(835559529, false,
            new com.zalvazo.notapp.features.noting.presentation.categoryinfosheet.ui.ComposableSingletons(28));

    public static final androidx.compose.runtime.internal.ComposableLambda SECOND_LAMBDA =
            ComposableLambdaKt.composableLambdaInstance(1645690020, false,
                    new com.zalvazo.notapp.features.profile.presentation.connect.ui.ComposableLambdas(9));

    public static final androidx.compose.runtime.internal.ComposableLambda THIRD_LAMBDA =
            ComposableLambdaKt.composableLambdaInstance(283612561, false,
                    new com.zalvazo.notapp.features.noting.presentation.categoryinfosheet.ui.ComposableSingletons(29));
}
