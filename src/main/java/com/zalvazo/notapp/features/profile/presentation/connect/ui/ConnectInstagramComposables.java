/*
 * Holds three composable lambda singletons, created once when the class loads. Each wraps a body
 * object chosen by an index. The first two use indexes 15 and 16 of the category info sheet's
 * ComposableSingletons, and the third uses index 0 of ComposableLambdas. Each passes a fixed
 * integer key and false for the tracked flag.
 */
package com.zalvazo.notapp.features.profile.presentation.connect.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zalvazo.notapp.features.noting.presentation.categoryinfosheet.ui.ComposableSingletons;

public abstract class ConnectInstagramComposables {
     public static final ComposableLambda composableLambdaFirst =
            ComposableLambdaKt.composableLambdaInstance(
                    -829994766,
                    false,
                    new ComposableSingletons(15));

     public static final ComposableLambda composableLambdaSecond =
            ComposableLambdaKt.composableLambdaInstance(
                    734732873,
                    false,
                    new ComposableSingletons(16));

     public static final ComposableLambda composableLambdaThird =
            ComposableLambdaKt.composableLambdaInstance(
                    -1300469116,
                    false,
                    new ComposableLambdas(0));
}
