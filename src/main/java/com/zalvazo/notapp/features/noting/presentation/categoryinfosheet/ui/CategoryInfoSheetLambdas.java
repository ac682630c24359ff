/*
 * Holds six ComposableLambda singletons created once when the class loads. Each is built by
 * composableLambdaInstance from a fixed integer key, false for the tracked argument, and a
 * dispatcher object whose selector picks the body.
 */
package com.zalvazo.notapp.features.noting.presentation.categoryinfosheet.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zalvazo.notapp.features.campaign.presentation.cancel.component.ComposableLambdaDispatcher;

public abstract class CategoryInfoSheetLambdas {
    /**
     * The first entry uses ComposableLambdaDispatcher from the campaign cancel package with
     * selector 29; the other five use ComposableSingletons with selectors 0 to 4.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(959758312, false, new ComposableLambdaDispatcher(29));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-900121097, false, new ComposableSingletons(0));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1201707448, false, new ComposableSingletons(1));
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-991431303, false, new ComposableSingletons(2));
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1110397242, false, new ComposableSingletons(3));
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(2079658318, false, new ComposableSingletons(4));
}
