/*
 * Two composable lambda singletons created once at class load with composableLambdaInstance and
 * the tracked flag off, so every use shares the same instances.
 */
package com.zalvazo.notapp.features.patogh.presentation.ui.parts;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.explore.card.SingletonComposeLambda;
import com.zalvazo.notapp.features.noting.presentation.categoryinfosheet.ui.CategoryInfoSheetLambdas;

public abstract class PatoghPartsComposables {


    /**
     * Content lambda backed by the shared CategoryInfoSheetLambdas class, built with argument 11.
     */
    public static final ComposableLambda contentLambda =
        ComposableLambdaKt.composableLambdaInstance(
            1962304715,
            false,
            new CategoryInfoSheetLambdas(11)
        );


    /**
     * Title lambda backed by SingletonComposeLambda, built with argument 8.
     */
    public static final ComposableLambda titleLambda =
        ComposableLambdaKt.composableLambdaInstance(
            -1122136973,
            false,
            new SingletonComposeLambda(8)
        );



}
