/*
 * Holds six ComposableLambda singletons, built once when the class initializes, each from a fixed
 * key with tracked set to false. Four wrap ComposableSingletons instances and two wrap
 * ComposableLambdaDispatcher instances, each constructed with its own integer.
 */
package com.zalvazo.notapp.features.noting.presentation.survey.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ralvaLix.ComposableLambdaDispatcher;

import com.zalvazo.notapp.features.noting.presentation.categoryinfosheet.ui.ComposableSingletons;

/**
 * Because the fields are static, every caller shares the same lambda objects, so they are reused
 * instead of rebuilt on recomposition.
 */
public abstract class SurveyCategoryInfoLambdas {

    public static final ComposableLambda categoryInfoActions = ComposableLambdaKt.composableLambdaInstance(-1030589700,
            false, new ComposableSingletons(6));

    public static final ComposableLambda categoryInfoClose = ComposableLambdaKt.composableLambdaInstance(-627177295,
            false, new ComposableSingletons(7));

    public static final ComposableLambda categoryInfoContent = ComposableLambdaKt.composableLambdaInstance(977107372,
            false, new ComposableLambdaDispatcher(27));

    public static final ComposableLambda categoryInfoFooter = ComposableLambdaKt.composableLambdaInstance(-1319943890,
            false, new ComposableSingletons(8));

    public static final ComposableLambda categoryInfoHeader = ComposableLambdaKt.composableLambdaInstance(-387419649,
            false, new ComposableSingletons(9));

    public static final ComposableLambda categoryInfoTitle = ComposableLambdaKt.composableLambdaInstance(-1080803206,
            false, new ComposableLambdaDispatcher(28));
}
