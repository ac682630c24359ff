/*
 * Holds two static composable lambdas. Each is built once when the class loads and then shared by
 * every caller, keyed by its integer.
 */
package com.zalvazo.notapp.core.presentation.ui.textfieldvalidator;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.d_2;

import app.explore.card.SingletonComposeLambda;

public abstract class TextFieldValidatorComposables {
    public static final ComposableLambda helperTextLambda = ComposableLambdaKt.composableLambdaInstance(946966163, false, new d_2(29));
    public static final ComposableLambda validatorLambda = ComposableLambdaKt.composableLambdaInstance(1736642296, false, new SingletonComposeLambda(6));
}
