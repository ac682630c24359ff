/*
 * Three composable lambda singletons built once at class load with composableLambdaInstance, each
 * untracked and each wrapping a different shared lambda class chosen by a constructor argument.
 * Every reference to a field reuses the same instance.
 */
package com.zalvazo.notapp.features.patogh.presentation.ui.parts;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zalvazo.notapp.features.noting.presentation.categoryinfosheet.ui.CategoryInfoSheetLambdas;
import ralvaLix.ComposableLambdaDispatcher;

public abstract class PatoghSectionComposables {

    /**
     * Content lambda wrapping j_2 built with argument 4.
     */
    public static final ComposableLambda contentLambda =
        ComposableLambdaKt.composableLambdaInstance(
                -1857319231,
                false,
                new androidx.compose.foundation.text.contextmenu.internal.j_2(4)
        );

    /**
     * Item lambda wrapping CategoryInfoSheetLambdas built with argument 12.
     */
    public static final ComposableLambda itemLambda =
        ComposableLambdaKt.composableLambdaInstance(
                -1459005279,
                false,
                new CategoryInfoSheetLambdas(12)
            );

    /**
     * Separator lambda wrapping ComposableLambdaDispatcher built with argument 29.
     */
    public static final ComposableLambda separatorLambda =
        ComposableLambdaKt.composableLambdaInstance(
                1830523055,
                false,
                new ComposableLambdaDispatcher(29)
        );

}
